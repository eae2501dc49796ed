package executor;

/** The executors background work uses; callbackExecutor runs listener callbacks. */
public final class TaskExecutor {
    public final Object callbackExecutor;

    public TaskExecutor(Object callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
