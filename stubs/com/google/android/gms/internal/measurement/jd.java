// Stand-in for the measurement SDK's internal class jd, a cached flag value (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class jd {
    /** Marked stale: the cache must be refreshed. */
    public boolean a;
    /** The source the value came from (an androidx.recyclerview.widget.n0_2). */
    public Object e;

    public jd(boolean a, Object e) {
        this.a = a;
        this.e = e;
    }
}
