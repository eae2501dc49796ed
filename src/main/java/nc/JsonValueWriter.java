package nc;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes values as JSON to a Writer, using the encoders of a JsonEncoderConfig. */
public final class JsonValueWriter {
    public final JsonWriter b;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders;
    private final JsonEncoderConfig.Encoder fallback;
    private final boolean ignoreNulls;

    public JsonValueWriter(Writer out, Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders, Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders,
            JsonEncoderConfig.Encoder fallback, boolean ignoreNulls) {
        this.b = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Writes value: null, text, numbers and booleans as themselves, arrays and collections as
     * arrays, maps as objects, a type with a value encoder as what that encoder writes, one with
     * an object encoder as an object of the fields it adds, any other through the fallback.
     * Throws IOException for a type nothing can encode.
     */
    public JsonValueWriter h(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof CharSequence) {
            b.value(value.toString());
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                h(item);
            }
            b.endArray();
        } else if (value.getClass().isArray()) {
            b.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                h(Array.get(value, i));
            }
            b.endArray();
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            b.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (objectEncoders.containsKey(value.getClass())) {
            b.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            b.endObject();
        } else if (fallback != null) {
            fallback.encode(value, this);
        } else {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    /** Writes a named field of the object being written; a null value is left out when nulls are ignored. */
    public JsonValueWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        b.name(name);
        return h(value);
    }

    /** Finishes the output: flushes what was written. */
    public void j() throws IOException {
        b.flush();
    }
}
