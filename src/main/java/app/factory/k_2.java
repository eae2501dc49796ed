/*
 * Holds thirteen dependencies exactly as passed to its constructor, in public final fields that
 * are set once and never changed.
 */
package app.factory;

import android.content.Context;

import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.dq0;
import com.google.android.gms.internal.ads.ef_2;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.ns0;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.vp0;

import java.util.concurrent.ScheduledExecutorService;

/** The service ServiceFactory builds for kind 0, holding its 13 dependencies. */
public final class k_2 {
    public final h10 a;
    public final Context context;
    public final ef_2 c;
    public final dq0 d;
    public final bx e;
    public final ScheduledExecutorService scheduledExecutor;
    public final rd0 g;
    public final ns0 h;
    public final t8.AdsVersionInfo versionInfo;
    public final ml j;
    public final vp0 k;
    public final e0_2 l;
    public final b_2 m;

    /**
     * Parameters map to fields in order: b goes to context, f to scheduledExecutor and i to
     * versionInfo, and every other parameter goes to the field of the same letter; none is checked
     * for null.
     */
    public k_2(h10 a, Context b, ef_2 c, dq0 d, bx e, ScheduledExecutorService f, rd0 g, ns0 h, t8.AdsVersionInfo i, ml j,
            vp0 k, e0_2 l, b_2 m) {
        this.a = a;
        this.context = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.scheduledExecutor = f;
        this.g = g;
        this.h = h;
        this.versionInfo = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
