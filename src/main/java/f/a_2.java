package f;

/** Provides the one instance it was made with. */
public final class a_2 implements fd.b_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }

    @Override
    public Object get() {
        return a;
    }
}
