package media;

/** A group of tracks carrying the same content; length is the number of tracks (formats). */
public final class TrackGroupInfo {
    public final int length;
    public final Object[] formats;

    public TrackGroupInfo(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
