package tracing;

import android.os.Build;
import android.os.Trace;

/** Trace helpers. */
public final class TraceUtil {
    private TraceUtil() {}

    /** The label cut to the 127 characters a trace section name may have. */
    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /** Whether tracing is on; always false before API 29, which has no way to ask. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
