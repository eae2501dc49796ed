// Stand-in for the Google Mobile Ads SDK's internal class hu1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Analytics event payload with one int. */
public final class hu1 {
    public final int a;

    public hu1(int a) {
        this.a = a;
    }
}
