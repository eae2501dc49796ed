package pending;

/** Takes one result; the first completion wins and wakes those waiting. */
public final class ResultSink {
    public boolean done;
    public Object value;

    /** Returns false when a result was already set. */
    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        notifyAll();
        return true;
    }

    /** Waits for the result. */
    public synchronized Object await() throws InterruptedException {
        while (!done) {
            wait();
        }
        return value;
    }
}
