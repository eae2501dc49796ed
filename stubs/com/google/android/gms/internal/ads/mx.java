// Stand-in for the Google Mobile Ads SDK's internal class mx (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Ad overlay; q is its view, null until shown. */
public final class mx {
    public qx q;
}
