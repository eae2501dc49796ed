package jobs;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/** Background work that can be cancelled; cancelling also interrupts its future, if any. */
public final class CancellableJob {
    public final Future<?> future;
    public volatile boolean cancelled;
    public volatile CancellationException cause;

    public CancellableJob(Future<?> future) {
        this.future = future;
    }

    public void cancel(CancellationException cause) {
        this.cause = cause;
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }
}
