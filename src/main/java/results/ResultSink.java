package results;

/** Receives the answer to a plug-in call. */
public interface ResultSink {
    void success(Object result);

    void error(Exception error);
}
