package nc;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes values as JSON to a Writer, using the encoders of a JsonEncoderConfig. */
public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders;
    private final JsonEncoderConfig.Encoder fallback;
    private final boolean ignoreNulls;

    public JsonValueWriter(Writer out, Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders, Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders,
            JsonEncoderConfig.Encoder fallback, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(out);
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
    public JsonValueWriter writeValue(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                writeValue(item);
            }
            jsonWriter.endArray();
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                writeValue(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonWriter.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            jsonWriter.endObject();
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
        jsonWriter.name(name);
        return writeValue(value);
    }

    /** Finishes the output: flushes what was written. */
    public void flush() throws IOException {
        jsonWriter.flush();
    }
}
