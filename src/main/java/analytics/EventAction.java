package analytics;

/** What one player event tells a listener; kind 10 is "player released". */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    public void invoke(EventCollector.Listener listener, long eventTime) {
        if (kind != 10) {
            throw new IllegalArgumentException("Unknown event action " + kind);
        }
        listener.onPlayerReleased(eventTime);
    }
}
