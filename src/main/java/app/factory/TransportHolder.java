package app.factory;

/** Holds the transport context an upload job is sent under. */
public final class TransportHolder {
    public final Object context;

    public TransportHolder(Object context) {
        this.context = context;
    }
}
