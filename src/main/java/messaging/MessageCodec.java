package messaging;

import java.nio.ByteBuffer;

/** Turns messages into bytes and back. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
