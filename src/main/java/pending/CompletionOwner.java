package pending;

/** Marks the object a ResultSink is completed on behalf of. */
public interface CompletionOwner {
}
