package scheduling;

/** Schedules an ad's background work. */
public interface Scheduler {
}
