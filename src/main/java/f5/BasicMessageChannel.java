package f5;

import app.holder.PigeonApiRequest;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** A basic message channel: a messenger, the channel name, its codec and task queue (may be null). */
public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object d;

    public BasicMessageChannel(BinaryMessenger a, String b, MessageCodec c, Object d) {
        this.messenger = a;
        this.name = b;
        this.codec = c;
        this.d = d;
    }

    /** Sends message encoded with the codec; the reply (if any) gets the decoded answer, null when nothing answered. */
    public void send(Object message, PigeonApiRequest.Reply reply) {
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }
}
