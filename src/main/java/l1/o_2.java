package l1;

/** A media format; {@link #m} is its sample MIME type (null when unknown). */
public final class o_2 {
    public final String m;

    public o_2(String sampleMimeType) {
        this.m = sampleMimeType;
    }
}
