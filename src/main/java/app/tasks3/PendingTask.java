package app.tasks3;

/** A task group registered in TaskRegistry.tasks; TaskRegistry.cancel marks it cancelled. */
public final class PendingTask {
    public volatile boolean cancelled;
}
