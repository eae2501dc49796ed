package ub;

/** Settings of a bounded pool: it keeps at most {@link #maxSize} objects. */
public final class PoolConfig {
    public final int maxSize;

    public PoolConfig(int maxSize) {
        this.maxSize = maxSize;
    }
}
