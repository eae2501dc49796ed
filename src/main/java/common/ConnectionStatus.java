package common;

/** A connection attempt's outcome: code 0 is success; resolution (a PendingIntent) may fix a failure. */
public final class ConnectionStatus {
    public final int code;
    public final Object resolution;
    public final Object message;

    public ConnectionStatus(int code, Object resolution, Object message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
