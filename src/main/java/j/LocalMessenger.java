package j;

import java.nio.ByteBuffer;
import java.util.HashMap;

import messages.BinaryReply;
import messaging.BinaryMessenger;
import messaging.MessageHandler;

/**
 * A messenger that delivers each message to the handler set for its channel in this process.
 * A message on a channel without a handler is answered with null.
 */
public final class LocalMessenger implements BinaryMessenger {
    private final HashMap<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        MessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        BinaryReply answer = reply != null ? reply : ignored -> { };
        if (handler == null) {
            answer.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        handler.onMessage(message, answer);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
