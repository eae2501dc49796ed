// Stand-in for the Google Mobile Ads SDK's internal class kl0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** A rectangle: x a, y b, width c, height d. */
public final class kl0 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public kl0(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
