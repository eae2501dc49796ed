package ae;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

import messaging.MethodCall;
import messaging.MethodCodec;

/**
 * JSON method codec over {@link JsonMessageCodec}: a call is the object {"method": name, "args": arguments}
 * (a missing or null "args" is null); a success is answered as [result] and an error as
 * [code, message, details], with the stack trace after them when there is one.
 */
public final class JsonMethodCodec extends MethodCodec {
    public static final JsonMethodCodec JSON_INSTANCE = new JsonMethodCodec();

    public JsonMethodCodec() {
        // No standard values: every call and answer is written by JsonMessageCodec.
        super(null);
    }

    /** Throws IllegalArgumentException when the message is not an object with a String "method". */
    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object call = JsonMessageCodec.INSTANCE.decodeMessage(message);
        if (call instanceof JSONObject && ((JSONObject) call).opt("method") instanceof String) {
            JSONObject json = (JSONObject) call;
            Object args = json.opt("args");
            return new MethodCall(json.optString("method"), args == JSONObject.NULL ? null : args);
        }
        throw new IllegalArgumentException("Invalid method call: " + call);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JsonMessageCodec.INSTANCE.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return JsonMessageCodec.INSTANCE.encodeMessage(Arrays.asList(code, message, details));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return JsonMessageCodec.INSTANCE.encodeMessage(Arrays.asList("error", message, null, stackTrace));
    }
}
