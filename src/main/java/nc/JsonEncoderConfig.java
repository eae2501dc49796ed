package nc;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON encoding settings: {@link #objectEncoders} holds the encoders of object types (they add the object's fields),
 * {@link #valueEncoders} those of single-value types, {@link #fallbackEncoder} the encoder for any other type (null: such a value fails)
 * and {@link #ignoreNullValues} whether null fields are left out.
 */
public final class JsonEncoderConfig {
    /** Writes one value through the writer. */
    public interface Encoder {
        void encode(Object value, JsonValueWriter writer) throws IOException;
    }

    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder;
    public boolean ignoreNullValues;
}
