/*
 * Creates pool threads numbered from one, each daemon or not as the constructor's flag says.
 */
package w4;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered pool threads, daemon threads when asked. */
public final class DaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps names unique across threads calling at once; the first thread is
        // pool-thread-1.
        Thread thread = new Thread(r, "pool-thread-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
