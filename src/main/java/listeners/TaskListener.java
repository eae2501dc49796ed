package listeners;

/** A listener registered on a task; holders remove it when the task completes. */
public interface TaskListener {
}
