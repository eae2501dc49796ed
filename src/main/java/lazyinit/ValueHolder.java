package lazyinit;

import inject.InstanceProvider;

/** Builds its value from the provider on first read and returns that same value afterwards. */
public final class ValueHolder {
    private final InstanceProvider provider;
    private Object value;
    private boolean built;

    public ValueHolder(InstanceProvider provider) {
        this.provider = provider;
    }

    public synchronized Object getValue() {
        if (!built) {
            value = provider.get();
            built = true;
        }
        return value;
    }
}
