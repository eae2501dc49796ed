package sequencing;

import java.util.concurrent.atomic.AtomicReference;

/** A task's run state; starting it is a compare-and-set from NOT_RUN to STARTED. */
public final class SequencedTask extends AtomicReference<RunState> {
    /** Read to make sure the class is initialized before use. */
    public static final Object sentinel = new Object();

    public SequencedTask() {
        super(RunState.NOT_RUN);
    }
}
