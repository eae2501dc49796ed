package logging;

import android.util.Log;

/** Log helpers. */
public final class LogUtil {
    private LogUtil() {
    }

    /** Logs a warning: the text followed by the value, e.g. "Unknown focus change type: 5". */
    public static void logWithValue(int value, String text, String tag) {
        Log.w(tag, text + value);
    }
}
