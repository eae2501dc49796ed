package messages;

/** A channel's end: `target` is whatever is wired to it (a message sender, or the handler set on it). */
public final class ChannelHolder {
    public Object target;

    public ChannelHolder(Object target) {
        this.target = target;
    }
}
