package player;

/**
 * A message for a player component, delivered on another thread: its target handles
 * (type, content), after which it is marked processed.
 */
public final class QueuedMessage {
    public interface Target {
        void handleMessage(int type, Object content) throws DeliveryException;
    }

    public final Target target;
    public final int type;
    public final Object content;
    public boolean processed;
    public boolean delivered;

    public QueuedMessage(Target target, int type, Object content) {
        this.target = target;
        this.type = type;
        this.content = content;
    }

    /** Records the outcome and wakes anyone waiting for it. */
    public synchronized void markProcessed(boolean wasDelivered) {
        delivered |= wasDelivered;
        processed = true;
        notifyAll();
    }
}
