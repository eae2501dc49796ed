package pending;

/** The outcome of a finished task: its value, or the exception it failed with. */
public final class PendingResult {
    public final Object value;
    public final Exception error;

    public PendingResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    /** True when the task ended without an exception. */
    public boolean isSuccessful() {
        return error == null;
    }

    public Exception getError() {
        return error;
    }

    public Object getValue() {
        return value;
    }
}
