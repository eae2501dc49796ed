package banner;

import android.os.Handler;
import android.os.Looper;

/** Runs tick after a delay on the main thread; restarting drops the pending run. */
public final class BannerTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick;
    public final long intervalMs;

    public BannerTimer(Runnable tick, long intervalMs) {
        this.tick = tick;
        this.intervalMs = intervalMs;
    }

    /** Schedules tick after delayMs; a negative delay means the full interval. */
    public void restart(long delayMs) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delayMs < 0 ? intervalMs : delayMs);
    }
}
