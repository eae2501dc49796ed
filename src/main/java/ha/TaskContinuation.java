package ha;

/** Continues a completed task: returns the next task (or value) from its outcome. */
public interface TaskContinuation {
    Object then(Task task);
}
