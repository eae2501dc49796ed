package source;

/** Describes one load: its task id and the bytes loaded so far. */
public final class LoadInfo {
    public final long loadTaskId;
    public final long bytesLoaded;

    public LoadInfo(long loadTaskId, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.bytesLoaded = bytesLoaded;
    }
}
