package l1;

/** A media format; {@link #sampleMimeType} is its sample MIME type (null when unknown). */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
