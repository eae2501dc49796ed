package f;

/** Provides the one instance it was made with. */
public final class FixedValueProvider implements fd.ValueProvider {
    public final Object a;

    public FixedValueProvider(Object a) {
        this.a = a;
    }

    @Override
    public Object get() {
        return a;
    }
}
