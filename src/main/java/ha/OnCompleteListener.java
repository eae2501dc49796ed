package ha;

/** Told once a task completes (successfully, with a failure or cancelled). */
public interface OnCompleteListener<T> {
    void onComplete(CompletableTask<T> task);
}
