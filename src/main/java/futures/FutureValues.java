package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Helpers for completed futures. */
public final class FutureValues {
    private FutureValues() {
    }

    /**
     * Returns the value of a future that is already done, waiting through interrupts. A future not
     * yet done throws IllegalStateException; a failed one throws ExecutionException.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
