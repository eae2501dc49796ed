package f5;

import app.holder.PigeonApiRequest;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** A basic message channel: a messenger, the channel name, its codec and task queue (may be null). */
public final class BasicMessageChannel {
    public final BinaryMessenger a;
    public final String b;
    public final MessageCodec c;
    public final Object d;

    public BasicMessageChannel(BinaryMessenger a, String b, MessageCodec c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Sends message encoded with the codec; the reply (if any) gets the decoded answer, null when nothing answered. */
    public void E(Object message, PigeonApiRequest.Reply reply) {
        a.send(b, c.encodeMessage(message), reply == null ? null : answer -> reply.reply(c.decodeMessage(answer)));
    }
}
