package adload;

import android.os.Handler;
import webview.LinkedCallback;

/**
 * Guards an ad resource load with a deadline: TaskRunnable kind 14 polls every
 * {@link #checkIntervalMs} and, past {@link #deadlineMs}, takes the pending callback and reports a
 * timeout to it. Whichever of the load and the timeout takes the callback first gets it.
 */
public final class LoadTimeoutTracker {
    public final Object lock = new Object();
    public final long deadlineMs;
    public final Handler handler;
    public final int checkIntervalMs;
    public LinkedCallback pendingCallback;
    public boolean timedOut;

    public LoadTimeoutTracker(Handler handler, long deadlineMs, int checkIntervalMs, LinkedCallback pendingCallback) {
        this.handler = handler;
        this.deadlineMs = deadlineMs;
        this.checkIntervalMs = checkIntervalMs;
        this.pendingCallback = pendingCallback;
    }

    /** Takes the callback for the load's own outcome; null once the timeout has taken it. */
    public LinkedCallback takeCallback() {
        synchronized (lock) {
            LinkedCallback callback = pendingCallback;
            pendingCallback = null;
            return callback;
        }
    }
}
