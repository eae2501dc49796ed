package counting;

/** Counts users of a resource; TaskRunnable kind 11 drops one and releases at zero. */
public final class RefCounter {
    /** Frees the counted resource. */
    public interface Releaser {
        void release();
    }

    public int count;
    public final Releaser releaser;

    public RefCounter(int count, Releaser releaser) {
        this.count = count;
        this.releaser = releaser;
    }
}
