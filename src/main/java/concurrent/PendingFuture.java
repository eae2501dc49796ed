package concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** A task whose future completes with the callable's result when run (unless cancelled first). */
public final class PendingFuture<V> extends ResultFuture<V> implements RunnableFuture<V> {
    public final Callable<V> callable;

    public PendingFuture(Callable<V> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            set(callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
