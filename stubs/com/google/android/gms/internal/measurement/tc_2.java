// Stand-in for the measurement SDK's internal class tc_2, a flag with a cached value (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class tc_2 {
    /** All registered flags: a ConcurrentHashMap of flag name to mc_2. */
    public static final o5_2 i = new o5_2(new ConcurrentHashMap<String, mc_2>());

    /** Tells whether the flag's source has changed since the value was cached. */
    public interface Source {
        boolean v();
    }

    /** The cached value, null until read. */
    public jd a;
    /** Caching is on: a cached value is cleared rather than counted as a change. */
    public boolean e;
    /** Holds the AtomicInteger bumped whenever the cache is cleared. */
    public final o5_2 g = new o5_2(new AtomicInteger());
    public Source h;

    public tc_2(boolean e, Source h) {
        this.e = e;
        this.h = h;
    }
}
