package yf;

import java.util.concurrent.Executor;

/** Executors; {@link #a} runs each task at once on the calling thread. */
public final class DirectExecutors {
    public static final Executor a = Runnable::run;

    private DirectExecutors() {
    }
}
