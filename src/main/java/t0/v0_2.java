package t0;

/** State after a failed read, with the read's exception. */
public final class v0_2 extends c1_2 {
    public final Throwable b;

    public v0_2(Throwable readException, int version) {
        super(version);
        this.b = readException;
    }
}
