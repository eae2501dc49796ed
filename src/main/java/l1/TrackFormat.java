package l1;

/** A media format; {@link #m} is its sample MIME type (null when unknown). */
public final class TrackFormat {
    public final String m;

    public TrackFormat(String sampleMimeType) {
        this.m = sampleMimeType;
    }
}
