package iap;

/** A failure answered by the other side of a channel (or the channel not being reachable). */
public final class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
