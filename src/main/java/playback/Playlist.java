package playback;

/** Playlist constants. */
public final class Playlist {
    /** Read to make sure the class is initialized before use. */
    public static final Object sentinel = new Object();

    private Playlist() {
    }
}
