package messaging;

/** A named method channel and the codec of its envelopes. */
public class MethodChannelRef {
    public final String name;
    public final MethodCodec codec;

    public MethodChannelRef(String name, MethodCodec codec) {
        this.name = name;
        this.codec = codec;
    }

    /** The messenger the channel's calls arrive on; null for a channel known only by name. */
    public BinaryMessenger messenger;

    public MethodChannelRef(BinaryMessenger messenger, String name, MethodCodec codec) {
        this(name, codec);
        this.messenger = messenger;
    }

    /**
     * Sets the handler of the calls arriving on this channel (null removes it). Each call is
     * decoded, handed to the handler with a result that answers through the reply, and a handler
     * that throws is answered with an "error" envelope.
     */
    public void setMethodCallHandler(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : new app.holder.MultiHolder(handler, this, 0, false));
    }
}
