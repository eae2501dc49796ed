package component;

import java.util.ArrayList;
import java.util.List;

/** Collects actions to run later, all at once. */
public final class PendingInvoker {
    public final List<Runnable> pending = new ArrayList<>();

    public synchronized void add(Runnable action) {
        pending.add(action);
    }

    /** Runs and removes every pending action, in the order they were added. */
    public static void invokePending(PendingInvoker invoker) {
        List<Runnable> actions;
        synchronized (invoker) {
            actions = new ArrayList<>(invoker.pending);
            invoker.pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
