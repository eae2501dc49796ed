package app.dispatch;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflective handles for recreating an activity through its ActivityThread (TaskRunnable kind 0).
 * Each is looked up once; one that the platform lacks stays null.
 */
public final class RecreateHelper {
    private RecreateHelper() {}

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method stopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** Only looked up on API 26 and 27, the levels that need the relaunch request. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the activity ahead of its relaunch when it still has the token being recreated: the
     * stop call is posted to the front of the main queue. Returns whether it was posted.
     */
    public static boolean queueOnStop(Object recreatingToken, Activity activity) {
        try {
            Object token = tokenField.get(activity);
            if (token != recreatingToken) {
                return false;
            }
            Object activityThread = mainThreadField.get(activity);
            handler.postAtFrontOfQueue(new runnables.PairedRunnable(3, activityThread, token));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
