package serialization;

/** A serializer for values of type T, known by its descriptor. */
public final class ResolvedBinding<T> {
    public final SerialDescriptor descriptor;

    public ResolvedBinding(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
