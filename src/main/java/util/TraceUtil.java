package util;

import work.WorkScheduler;

/** Work helpers run from dispatched tasks. */
public final class TraceUtil {
    private TraceUtil() {
    }

    /** Cancels the work with the given id on the scheduler. */
    public static void cancelWork(WorkScheduler scheduler, String id) {
        scheduler.cancel(id);
    }
}
