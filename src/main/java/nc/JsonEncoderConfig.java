package nc;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON encoding settings: a holds the encoders of object types (they add the object's fields),
 * b those of single-value types, c the encoder for any other type (null: such a value fails)
 * and d whether null fields are left out.
 */
public final class JsonEncoderConfig {
    /** Writes one value through the writer. */
    public interface Encoder {
        void encode(Object value, JsonValueWriter writer) throws IOException;
    }

    public final Map<Class<?>, Encoder> a = new HashMap<>();
    public final Map<Class<?>, Encoder> b = new HashMap<>();
    public Encoder c;
    public boolean d;
}
