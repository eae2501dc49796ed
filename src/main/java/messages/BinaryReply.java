package messages;

import java.nio.ByteBuffer;

/** Receives the encoded answer to one binary message (null when nothing answered). */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
