// Stand-in for the Google Mobile Ads SDK's internal class ij0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** An error event: ad key b, request c, error d, session state e, position a, times f, placement g. */
public final class ij0 {
    public final long a;
    public final Object b, c, d, e, f, g;

    public ij0(Object b, Object c, Object d, Object e, long a, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
