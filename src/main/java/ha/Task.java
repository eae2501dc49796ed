package ha;

/** An asynchronous task's outcome. */
public abstract class Task {
    /** Whether the task completed successfully. */
    public abstract boolean isSuccessful();

    /** The failure of a completed task; null while running, on success or on cancellation. */
    public abstract Exception getException();
}
