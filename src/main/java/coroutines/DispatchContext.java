package coroutines;

import java.util.concurrent.Executor;

/** The executor that background work of a component runs on. */
public final class DispatchContext {
    public final Executor executor;

    public DispatchContext(Executor executor) {
        this.executor = executor;
    }
}
