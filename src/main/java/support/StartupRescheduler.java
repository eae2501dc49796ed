package support;

import session.SessionHolder;
import storage.EventStore;

/** At start-up, schedules a delivery for every transport context that still has stored events. */
public final class StartupRescheduler {
    public final EventStore eventStore;
    public final SessionHolder scheduler;

    public StartupRescheduler(EventStore eventStore, SessionHolder scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
