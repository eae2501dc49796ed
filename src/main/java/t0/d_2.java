package t0;

/** State holding read data at a version. */
public final class d_2 extends c1_2 {
    public final Object b;

    public d_2(Object value, int version) {
        super(version);
        this.b = value;
    }
}
