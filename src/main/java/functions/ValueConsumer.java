package functions;

/** Receives one value handed over by a task. */
public interface ValueConsumer {
    void accept(Object value);
}
