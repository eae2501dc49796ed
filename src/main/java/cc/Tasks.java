package cc;

import ha.CompletableTask;

/** Task factories. */
public final class Tasks {
    private Tasks() {
    }

    /** A task already failed with the exception. */
    public static CompletableTask<Object> forException(Exception e) {
        CompletableTask<Object> task = new CompletableTask<>();
        task.setException(e);
        return task;
    }
}
