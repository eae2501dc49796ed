package t0;

/** The state before anything was read; {@link #b} is the only instance. */
public final class d1_2 extends c1_2 {
    public static final d1_2 b = new d1_2();

    private d1_2() {
        super(-1);
    }
}
