package ha;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task completed once with a result, a failure or a cancellation ({@link #canceled}); listeners added
 * before completion run on their executor when it completes, later ones at once.
 */
public final class CompletableTask<T> extends Task {
    private final Object lock = new Object();
    private boolean complete;
    /** Whether the task was cancelled. */
    public volatile boolean canceled;
    private T result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** Whether the task has completed. */
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws IllegalStateException while running, or wrapping the failure. */
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    /** Adds a completion listener run on the executor; returns this task. */
    public CompletableTask<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        Runnable run = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                pending.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    /** Completes with a result; false when already complete. */
    public boolean setResult(T value) {
        return finish(value, null, false);
    }

    /** Completes with a failure; false when already complete. */
    public boolean setException(Exception e) {
        return finish(null, e, false);
    }

    /** Completes as cancelled; false when already complete. */
    public boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(T value, Exception e, boolean cancelled) {
        ArrayList<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancelled;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
        return true;
    }
}
