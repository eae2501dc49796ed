package pending;

/** Told when a task has finished, successfully or not. */
public interface CompletionListener {
    void onComplete(PendingResult result);
}
