/*
 * Converts channel messages to and from UTF-8 JSON text. A null message becomes a null buffer, and
 * a null buffer decodes to null.
 */
package ae;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import messaging.MessageCodec;

/**
 * JSON message codec: a message is written as its JSON text in UTF-8 (maps as objects, lists and
 * arrays as arrays, null as JSON null) and read back into JSONObject/JSONArray/String/number values.
 */
public final class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        // wrap turns maps and collections into JSONObject and JSONArray. A bare String must be
        // quoted by hand, or hi would be sent as the invalid text hi instead of "hi".
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The direct buffer is rewound to position 0 so the reader gets every byte.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            JSONTokener tokener = new JSONTokener(new String(bytes, StandardCharsets.UTF_8));
            Object value = tokener.nextValue();
            // Content after the first value, as in "1 2", is rejected rather than silently
            // dropped.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            // A JSON null comes back as Java null, not as JSONObject.NULL.
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
