package app.holder;

import channels.ReplyAdapter;

/** Sends a message on a channel; the answer goes to the reply. */
public interface MessageSender {
    void send(Object message, ReplyAdapter reply);
}
