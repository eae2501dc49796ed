package logging;

import android.util.Log;

/** Ad SDK logging under the "Ads" tag. */
public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
