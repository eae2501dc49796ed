package jobs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Runs dispatched jobs on its executor, keeping them in dispatch order. */
public final class Dispatcher {
    public final Executor executor;
    public final List<Job> dispatched = new CopyOnWriteArrayList<>();

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Job job) {
        dispatched.add(job);
        executor.execute(job);
    }
}
