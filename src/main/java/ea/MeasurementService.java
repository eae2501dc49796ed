package ea;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** The measurement service: log is its log service (null until created), getWorker() the worker that runs posted work. */
public final class MeasurementService {
    public MeasurementLog log;
    /** Logged events, oldest first, each {appId, name, params}. */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    private final Worker worker;

    public MeasurementService(MeasurementLog l, Executor executor) {
        this.log = l;
        this.worker = new Worker(executor);
    }

    public Worker getWorker() {
        return worker;
    }

    public void logEvent(String appId, String name, Bundle params) {
        events.add(new Object[] {appId, name, params});
    }

    /** Runs posted work on its executor. */
    public static final class Worker {
        private final Executor executor;

        Worker(Executor executor) {
            this.executor = executor;
        }

        public void post(Runnable task) {
            executor.execute(task);
        }
    }
}
