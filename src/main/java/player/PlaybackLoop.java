package player;

import android.os.Handler;
import app.dispatch.TaskRunnable;

/** The player's internal loop; messages for other threads go out through it. */
public final class PlaybackLoop {
    /** Delivers message on the thread of handler (TaskRunnable kind 22). */
    public void sendToTargetThread(QueuedMessage message, Handler handler) {
        handler.post(new TaskRunnable(this, message));
    }
}
