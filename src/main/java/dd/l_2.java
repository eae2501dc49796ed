package dd;

/** Wraps the rc.b_2 component it was built from. */
public final class l_2 {
    public final rc.b_2 a;

    public l_2(rc.b_2 a) {
        this.a = a;
    }
}
