package serialization;

/** Describes a serialized form; serialName tells subclasses of one base class apart. */
public final class SerialDescriptor {
    public final String serialName;

    public SerialDescriptor(String serialName) {
        this.serialName = serialName;
    }
}
