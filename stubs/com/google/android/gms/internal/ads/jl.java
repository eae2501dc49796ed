// Stand-in for the Google Mobile Ads SDK's internal class jl (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Custom-tab session; d reports its navigations (null when there is no reporter). */
public final class jl {
    public md0 d;
}
