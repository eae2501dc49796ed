// Stand-in for the Google Mobile Ads SDK's internal class mq (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * A viewability measurement: reason a, main-view and ad positions b and c, and four sample lists
 * d to g (main and ad observations, main and ad frames).
 */
public final class mq {
    public final int a;
    public final kl0 b;
    public final kl0 c;
    public final List d;
    public final List e;
    public final List f;
    public final List g;

    public mq(int a, kl0 b, kl0 c, List d, List e, List f, List g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
