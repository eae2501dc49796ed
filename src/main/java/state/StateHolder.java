package state;

/** Holds the current value of something that changes. */
public final class StateHolder {
    public volatile Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
