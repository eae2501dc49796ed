package ub;

/** Settings of a bounded pool: it keeps at most {@link #a} objects. */
public final class i {
    public final int a;

    public i(int maxSize) {
        this.a = maxSize;
    }
}
