package ha;

/** The producer side of a task: completes {@link #task} with a result or a failure. */
public final class TaskCompletionSource {
    public final CompletableTask<Object> task = new CompletableTask<>();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
