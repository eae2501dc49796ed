package apiclient;

/** Holds one value, null until set. */
public final class ValueHolder {
    public volatile Object value;
}
