package status;

/** A status change: a code and a message. */
public final class StatusEvent {
    public final int code;
    public final String message;

    public StatusEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
