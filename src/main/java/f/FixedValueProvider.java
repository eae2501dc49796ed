package f;

/** Provides the one instance it was made with. */
public final class FixedValueProvider implements fd.ValueProvider {
    public final Object value;

    public FixedValueProvider(Object a) {
        this.value = a;
    }

    @Override
    public Object get() {
        return value;
    }
}
