// Stand-in for the Google Mobile Ads SDK's internal class l2_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** A piece of content handed to a renderer. */
public final class l2_2 {
    public final Object a;

    public l2_2(Object a) {
        this.a = a;
    }
}
