package media;

/** MIME type helpers. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** Maps legacy aliases to their standard MIME type (e.g. "audio/x-flac" to "audio/flac"); others unchanged. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
