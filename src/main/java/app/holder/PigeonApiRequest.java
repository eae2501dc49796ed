package app.holder;

import android.graphics.Typeface;
import java.nio.ByteBuffer;
import java.util.List;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/**
 * One Pigeon message channel: {@link #send} encodes the argument list with the codec, sends it to
 * the channel name through the messenger and hands the decoded answer to the reply.
 * The (Typeface, metadata) constructor makes the same class serve as the emoji metadata repo: the
 * loaded emoji typeface with its metadata buffer.
 */
public final class PigeonApiRequest {
    /** Receives one decoded answer; it gets null when nothing on the other side answered. */
    public interface Reply {
        void reply(Object message);
    }

    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public PigeonApiRequest(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.typeface = null;
        this.metadata = null;
    }

    public PigeonApiRequest(Typeface typeface, ByteBuffer metadata) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        this.taskQueue = null;
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /** Sends args on this channel; a null reply means the answer is not wanted. */
    public void send(List<?> args, Reply reply) {
        ByteBuffer encoded = codec.encodeMessage(args);
        messenger.send(name, encoded, reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }
}
