package app.holder;

/** Carries the banner adapter (payload) a slot's load events are meant for. */
public final class AdBridge {
    public final Object payload;

    public AdBridge(Object payload) {
        this.payload = payload;
    }
}
