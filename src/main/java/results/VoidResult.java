package results;

/** The answer to a call that returns nothing: success, or the failure. */
public interface VoidResult {
    void success();

    void error(Exception exception);
}
