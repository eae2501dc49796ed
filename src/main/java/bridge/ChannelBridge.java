package bridge;

/** Forwards messages to its channel output. */
public final class ChannelBridge {
    public final ChannelOutput output;

    public ChannelBridge(ChannelOutput output) {
        this.output = output;
    }
}
