package completion;

import concurrent.FutureWriter;

/** Completes its future once: with a value or with a failure. */
public final class ResultCompleter {
    public final FutureWriter<Object> future = new FutureWriter<>();

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean fail(Throwable failure) {
        return future.setException(failure);
    }
}
