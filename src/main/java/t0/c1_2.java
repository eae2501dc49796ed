package t0;

/** A data store's state; {@link #a} is its version, higher for newer data. */
public abstract class c1_2 {
    public final int a;

    protected c1_2(int version) {
        this.a = version;
    }
}
