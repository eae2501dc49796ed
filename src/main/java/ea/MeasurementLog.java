package ea;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The measurement log service; {@link #error} is its error channel. */
public final class MeasurementLog {
    public final Channel error = new Channel();

    /** Throws IllegalStateException when the component was never created (null). */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Logs messages with an argument and keeps them, oldest first. */
    public static final class Channel {
        public final List<String> messages = new CopyOnWriteArrayList<>();

        public void log(String message, Object arg) {
            String line = message + ": " + arg;
            messages.add(line);
            Log.e("FA", line);
        }
    }
}
