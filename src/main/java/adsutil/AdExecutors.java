package adsutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The ads client's executors; their threads are daemons. */
public final class AdExecutors {
    private static final ThreadFactory DAEMON = r -> {
        Thread thread = new Thread(r, "AdWorker");
        thread.setDaemon(true);
        return thread;
    };
    /** One background thread, tasks in order. */
    public static final ExecutorService background = Executors.newSingleThreadExecutor(DAEMON);
    /** A pool that grows as needed. */
    public static final ExecutorService pool = Executors.newCachedThreadPool(DAEMON);

    private AdExecutors() {
    }
}
