package ha;

/** The producer side of a task: completes {@link #a} with a result or a failure. */
public final class TaskCompletionSource {
    public final CompletableTask<Object> a = new CompletableTask<>();

    public void b(Object result) {
        a.setResult(result);
    }

    public void c(Exception e) {
        a.setException(e);
    }
}
