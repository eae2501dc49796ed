package errors;

import android.util.Log;

/** Reporting and throwing helpers for checked conditions. */
public final class Errors {
    private Errors() {
    }

    /** Logs a misuse (e.g. a null argument) as an error; the caller decides how to go on. */
    public static void report(String message) {
        Log.e("Errors", message);
    }

    /** Throws an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
