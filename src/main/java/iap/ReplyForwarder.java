package iap;

import app.holder.PigeonApiRequest;

import java.util.List;

/**
 * Reads Dart's answer to a call on the channel: a list of more than one element is an error
 * (code, message, details), any other list a success, and no list at all means the channel
 * could not be reached. kind names the call.
 */
public class ReplyForwarder implements PigeonApiRequest.Reply {
    public final ResultAdapter adapter;
    public final String channel;
    public final int kind;

    public ReplyForwarder(ResultAdapter adapter, String channel, int kind) {
        this.adapter = adapter;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void reply(Object message) {
        if (!(message instanceof List)) {
            String text = "Unable to establish connection on channel: '" + channel + "'.";
            adapter.deliver(new ChannelError("channel-error", text, ""));
            return;
        }
        List answer = (List) message;
        if (answer.size() > 1) {
            Object details = answer.size() > 2 ? answer.get(2) : null;
            adapter.deliver(new ChannelError((String) answer.get(0), (String) answer.get(1), details));
        } else {
            adapter.deliver(null);
        }
    }
}
