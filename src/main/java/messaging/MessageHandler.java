package messaging;

import java.nio.ByteBuffer;
import messages.BinaryReply;

/** Handles one incoming binary message and answers it through the reply. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
