// Stand-in for the Google Mobile Ads SDK's internal class oj0, a service built from 13 dependencies (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class oj0 {
    public final Context a;
    public final cr0 b;
    public final kj0 c;
    public final d60 d;
    public final ms0 e;
    public final ns0 f;
    public final n40 g;
    public final bx h;
    public final ScheduledExecutorService i;
    public final ai0 j;
    public final lr0 k;
    public final com.google.android.gms.internal.consent_sdk.d_2 l;
    public final kd0 m;

    public oj0(Context a, cr0 b, kj0 c, d60 d, ms0 e, ns0 f, n40 g, bx h, ScheduledExecutorService i, ai0 j,
            lr0 k, com.google.android.gms.internal.consent_sdk.d_2 l, kd0 m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
