package messaging;

import java.nio.ByteBuffer;
import messages.BinaryReply;

/** Sends encoded messages to named channels on the other side; the answer comes to the reply. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply reply);

    /** Sets the handler of the messages arriving on the channel; null removes it. */
    void setMessageHandler(String channel, MessageHandler handler);
}
