package messaging;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Method-call envelopes over {@link StandardCodec}: a call is the method name followed by its
 * arguments; an answer starts with 0 (success, then the value) or 1 (error: code, message,
 * details, and optionally a stack trace). ae.JsonMethodCodec writes the same calls and answers as JSON.
 */
public class MethodCodec {
    /** The method codec over the standard message codec. */
    public static final MethodCodec INSTANCE = new MethodCodec(StandardCodec.INSTANCE);

    public final StandardCodec values;

    public MethodCodec(StandardCodec values) {
        this.values = values;
    }

    /** Throws IllegalArgumentException when the name is not a String or bytes are left over. */
    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = values.readValue(message);
        Object arguments = values.readValue(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return envelope(0, result);
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return envelope(1, code, message, details);
    }

    /** An "error" envelope carrying the message and the stack trace, with no details. */
    public ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return envelope(1, "error", message, null, stackTrace);
    }

    private ByteBuffer envelope(int status, Object... parts) {
        StandardCodec.Out out = new StandardCodec.Out();
        out.write(status);
        for (Object part : parts) {
            values.writeValue(out, part);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.bytes(), 0, out.size());
        buffer.rewind();
        return buffer;
    }
}
