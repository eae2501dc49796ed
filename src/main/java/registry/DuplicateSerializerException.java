package registry;

/** Thrown when a different serializer is registered for a class that already has one. */
public final class DuplicateSerializerException extends IllegalArgumentException {
    public DuplicateSerializerException(String message) {
        super(message);
    }
}
