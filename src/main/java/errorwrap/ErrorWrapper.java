package errorwrap;

import android.util.Log;
import java.util.ArrayList;

/** Turns an exception into the error list sent over a channel. */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /** [simple class name, toString(), "Cause: <cause>, Stacktrace: <stack trace>"]. */
    public static ArrayList<Object> wrap(Throwable exception) {
        ArrayList<Object> list = new ArrayList<>(3);
        list.add(exception.getClass().getSimpleName());
        list.add(exception.toString());
        list.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return list;
    }
}
