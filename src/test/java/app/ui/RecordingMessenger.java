package app.ui;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** A messenger to Dart that keeps each message sent: its channel, then its bytes. */
public final class RecordingMessenger implements messaging.BinaryMessenger {
    public final List<Object> sent = new ArrayList<>();

    public void send(String channel, ByteBuffer message, messages.BinaryReply reply) {
        sent.add(channel);
        sent.add(message);
    }

    public void setMessageHandler(String channel, messaging.MessageHandler handler) { }
}
