package callbacks;

/** Receives the result of a Pigeon call: null for success, else the error. Keeps the last one. */
public final class PigeonCallbackWrapper {
    public final int kind;
    public volatile Throwable lastError;
    public volatile int results;

    public PigeonCallbackWrapper(int kind) {
        this.kind = kind;
    }

    public void onResult(Throwable error) {
        lastError = error;
        results++;
    }
}
