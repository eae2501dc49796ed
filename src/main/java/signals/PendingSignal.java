package signals;

/** A signal request that must be answered by deadlineMs (wall-clock time). */
public final class PendingSignal {
    public final long deadlineMs;
    public final AdLoadListener listener;

    public PendingSignal(long deadlineMs, AdLoadListener listener) {
        this.deadlineMs = deadlineMs;
        this.listener = listener;
    }
}
