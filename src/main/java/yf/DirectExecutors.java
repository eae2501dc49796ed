package yf;

import java.util.concurrent.Executor;

/** Executors; {@link #DIRECT} runs each task at once on the calling thread. */
public final class DirectExecutors {
    public static final Executor DIRECT = Runnable::run;

    private DirectExecutors() {
    }
}
