// Stand-in for the Google Mobile Ads SDK's internal class o2_2, seek metadata (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class o2_2 {
    /** Samples per second. */
    public final long e;
    /** Total number of samples. */
    public final long j;

    public o2_2(long e, long j) {
        this.e = e;
        this.j = j;
    }
}
