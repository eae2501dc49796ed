package adsinternal;

import android.os.SystemClock;

import java.util.function.LongSupplier;

/** Process-wide runtime services of the ads client. */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    /** Milliseconds since boot. */
    public final LongSupplier clock = SystemClock::elapsedRealtime;
}
