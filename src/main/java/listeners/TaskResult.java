package listeners;

/** The outcome of a completed task. */
public interface TaskResult {
}
