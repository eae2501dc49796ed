package dynamic;

/** Wraps an object so it can be handed across an API boundary. */
public final class ObjectHandle {
    public final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
