package futures;

import db.ValueSource;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * A future that waits for a number of inputs. Each finished input calls finish(); the last one
 * completes this future with the value of the given source, or of the combiner when none is given.
 * A failed input fails it at once, and a cancelled input cancels it.
 */
public final class AdViewHost extends CompletableFuture<Object> {
    /** The input still awaited; cleared when it is cancelled. */
    public volatile Future input;
    public final ValueSource combiner;
    private int remaining;

    public AdViewHost(Future input, int remaining, ValueSource combiner) {
        this.input = input;
        this.remaining = remaining;
        this.combiner = combiner;
    }

    public void fail(Throwable cause) {
        completeExceptionally(cause);
    }

    /** Counts one input as finished; after the last one the value is taken, unless already done. */
    public void finish(ValueSource source) {
        synchronized (this) {
            if (--remaining > 0) {
                return;
            }
        }
        ValueSource s = source != null ? source : combiner;
        if (isDone()) {
            return;
        }
        try {
            complete(s == null ? null : s.get());
        } catch (Throwable t) {
            completeExceptionally(t);
        }
    }
}
