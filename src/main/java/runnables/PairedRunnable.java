package runnables;

import android.app.Application;
import app.dispatch.RecreateHelper;
import app.dispatch.RecreationCallbacks;

/**
 * A step of activity recreation, on two objects; the kind picks it.
 * 1: gives the RecreationCallbacks (first) the activity token (second).
 * 2: unregisters the callbacks (second) from the Application (first).
 * 3: stops the activity with token (second) on its ActivityThread (first).
 */
public final class PairedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RecreationCallbacks) first).token = second;
                break;
            case 2:
                ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
                break;
            default:
                try {
                    if (RecreateHelper.stopMethod != null) {
                        RecreateHelper.stopMethod.invoke(first, second, false, "AppCompat recreation");
                    } else {
                        RecreateHelper.legacyStopMethod.invoke(first, second, false);
                    }
                } catch (RuntimeException e) {
                    throw e;
                } catch (Throwable t) {
                    android.util.Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
        }
    }
}
