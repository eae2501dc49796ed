package t0;

/** A data store's state; {@link #a} is its version, higher for newer data. */
public abstract class StoreState {
    public final int a;

    protected StoreState(int version) {
        this.a = version;
    }
}
