package signals;

import android.os.Handler;
import app.dispatch.TaskRunnable;
import java.util.ArrayList;
import java.util.List;

/**
 * Signal requests waiting for an answer. TaskRunnable kind 20, run on {@link #handler} every
 * {@link #timeoutCheckMs} while any are pending, fails and drops the expired ones.
 */
public final class SignalCollector {
    public final Handler handler;
    public final int timeoutCheckMs;
    public List<PendingSignal> pending = new ArrayList<>();

    public SignalCollector(Handler handler, int timeoutCheckMs) {
        this.handler = handler;
        this.timeoutCheckMs = timeoutCheckMs;
    }

    /** Adds a request; the first one starts the timeout checks. Call on the handler's thread. */
    public void add(PendingSignal signal) {
        pending.add(signal);
        if (pending.size() == 1) {
            handler.postDelayed(new TaskRunnable(20, this), timeoutCheckMs);
        }
    }
}
