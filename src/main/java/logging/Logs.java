/*
 * Writes error-level messages with a throwable to the Android log.
 */
package logging;

import android.util.Log;

/** Log helpers. */
public final class Logs {
    private Logs() {}

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
