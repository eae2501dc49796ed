package wf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers; {@link #c} runs blocking I/O work. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
