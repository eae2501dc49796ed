package work;

import java.util.LinkedHashSet;

/** Keeps the ids of scheduled work; cancelling moves an id from scheduled to cancelled. */
public final class WorkScheduler {
    public final LinkedHashSet<String> scheduled = new LinkedHashSet<>();
    public final LinkedHashSet<String> cancelled = new LinkedHashSet<>();

    public synchronized void schedule(String id) {
        scheduled.add(id);
        cancelled.remove(id);
    }

    /** Returns whether the id was scheduled. Cancelling an unknown id still records it. */
    public synchronized boolean cancel(String id) {
        cancelled.add(id);
        return scheduled.remove(id);
    }
}
