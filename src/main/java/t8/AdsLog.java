package t8;

import android.util.Log;

/** The ads SDK's log, under the tag "Ads". */
public final class AdsLog {
    public static final String TAG = "Ads";

    private AdsLog() {
    }

    /** Logs an error with its cause. */
    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Logs an informational message. */
    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    /** Logs a warning with its cause. */
    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
