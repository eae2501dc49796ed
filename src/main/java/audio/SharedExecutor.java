package audio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor audio tracks are released on, shared by all players (static part): each release
 * counts in {@link #pendingReleases}, and the one that brings it to zero shuts the executor down.
 * An instance tracks the playback time of one owner; after 300 s its AudioTarget is marked for a
 * reset.
 */
public final class SharedExecutor {
    public static final Object lock = new Object();
    public static int pendingReleases;
    public static ExecutorService executor;

    /** Counts one more pending release and returns the shared executor, creating it if needed. */
    public static ExecutorService acquire() {
        synchronized (lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            pendingReleases++;
            return executor;
        }
    }

    /** Holds the object the elapsed time is kept for (an AudioTarget). */
    public static final class Owner {
        public Object target;

        public Owner(Object target) {
            this.target = target;
        }
    }

    public final Owner owner;
    public long elapsedMs;

    public SharedExecutor(Owner owner) {
        this.owner = owner;
    }
}
