package le;

/** Turns the outcome of a sent message into a c.d0_2 sink's success or error. */
public final class o0_2 extends iap.ResultAdapter {
    public o0_2(c.d0_2 sink, int kind) {
        super(sink, kind);
    }
}
