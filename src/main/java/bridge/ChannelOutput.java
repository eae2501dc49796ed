package bridge;

/** Sends string messages over a channel. */
public interface ChannelOutput {
    void send(String message);
}
