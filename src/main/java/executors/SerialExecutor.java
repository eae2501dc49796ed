package executors;

import app.tasks2.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Runs submitted tasks one at a time, in submission order, on the delegate executor, through a
 * single worker (a kind-4 TaskRunnable). state: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING.
 */
public final class SerialExecutor {
    public static final Supplier<Logger> logger = () -> Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public final Executor delegate;
    public volatile int state = 1;
    public long runCount;
    public final TaskRunnable worker = new TaskRunnable(this);

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    /**
     * Queues the task; starts the worker on the delegate unless one is already queued or running.
     * A rejected start takes the task back out and rethrows.
     */
    public void submit(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        long oldRunCount;
        synchronized (queue) {
            queue.add(task);
            if (state == 4 || state == 3) {
                return;
            }
            oldRunCount = runCount;
            state = 2;
        }
        try {
            delegate.execute(worker);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(task);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
            }
            return;
        }
        if (state != 2) {
            return;
        }
        synchronized (queue) {
            if (runCount == oldRunCount && state == 2) {
                state = 3;
            }
        }
    }
}
