package util;

import android.os.Handler;

/** Posts work to a Handler's thread. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** False when the handler's looper is quitting and the task was not queued. */
    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
