package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: once it is destroyed without having started again, its
 * first pause queues the stop the relaunch needs (once).
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    /** The activity's token; set on the main thread by PairedRunnable kind 1. */
    public Object token;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;
    private final int activityHash;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && a.hashCode() == activityHash
                && RecreateHelper.queueOnStop(token, a)) {
            stopQueued = true;
            token = null;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
}
