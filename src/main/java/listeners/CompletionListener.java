package listeners;

/** Told once when a task completes. */
public interface CompletionListener {
    void onComplete(TaskResult result);
}
