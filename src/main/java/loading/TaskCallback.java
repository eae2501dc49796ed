package loading;

/** Told when a task is done. */
public interface TaskCallback {
    void onDone();
}
