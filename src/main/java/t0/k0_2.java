package t0;

/** Final state: the store was closed, with the exception that ended it. */
public final class k0_2 extends c1_2 {
    public final Throwable b;

    public k0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }
}
