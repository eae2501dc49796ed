package t0;

/** A data store's state; {@link #version} is its version, higher for newer data. */
public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
