package l1;

/** MIME type helpers. */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** Whether the MIME type's top-level type is "image". */
    public static boolean isImage(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        return "image".equals(slash == -1 ? mimeType : mimeType.substring(0, slash));
    }
}
