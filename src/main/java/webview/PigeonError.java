package webview;

/** An error answered on, or about, a Pigeon channel. */
public final class PigeonError extends RuntimeException {
    public final String code;
    public final Object details;

    public PigeonError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
