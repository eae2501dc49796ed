package serial;

import app.dispatch.TaskRunnable;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs queued tasks on {@link #executor} one at a time, in order (TaskRunnable kind 21). */
public final class SerialRunner implements Executor {
    public final Executor executor;
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        queue.add(task);
        executor.execute(new TaskRunnable(21, this));
    }
}
