package results;

/** Receives the answer to one in-app purchase call: a value, or the failure. */
public interface ResultCallback {
    void success(Object result);

    void error(Throwable error);
}
