package messaging;

import app.holder.MultiHolder;
import messages.BinaryReply;

/**
 * The result of one method call on a MultiHolder's method channel (kind 0): each answer is encoded
 * with the channel's codec (the holder's `second`) and sent to the reply.
 */
public final class CallResult {
    public final int kind;
    public final Object owner;
    public final BinaryReply reply;

    public CallResult(int kind, Object owner, BinaryReply reply) {
        this.kind = kind;
        this.owner = owner;
        this.reply = reply;
    }

    private MethodCodec codec() {
        return ((MethodChannelRef) ((MultiHolder) owner).second).codec;
    }

    public void success(Object result) {
        reply.reply(codec().encodeSuccessEnvelope(result));
    }

    public void error(String code, String message, Object details) {
        reply.reply(codec().encodeErrorEnvelope(code, message, details));
    }

    /** An unknown method is answered with no envelope at all. */
    public void notImplemented() {
        reply.reply(null);
    }
}
