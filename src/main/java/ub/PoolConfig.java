package ub;

/** Settings of a bounded pool: it keeps at most {@link #a} objects. */
public final class PoolConfig {
    public final int a;

    public PoolConfig(int maxSize) {
        this.a = maxSize;
    }
}
