package concurrent;

import java.util.concurrent.atomic.AtomicReference;

/** A sequenced task's run state, starting at NOT_RUN. */
public final class FutureValueHolder extends AtomicReference<TaskState> {
    /** How many holders were made. */
    public static int counter;

    public FutureValueHolder() {
        super(TaskState.NOT_RUN);
        synchronized (FutureValueHolder.class) {
            counter++;
        }
    }
}
