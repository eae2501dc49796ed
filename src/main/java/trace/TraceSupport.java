package trace;

import android.os.Build;

/** Tracing support: the platform API level it runs on. */
public final class TraceSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private TraceSupport() {
    }
}
