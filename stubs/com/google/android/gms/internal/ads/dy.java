// Stand-in for the Google Mobile Ads SDK's internal class dy (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Ad web container; g is its view, null until shown. */
public final class dy {
    public qx g;
}
