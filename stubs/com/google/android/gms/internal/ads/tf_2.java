// Stand-in for the Google Mobile Ads SDK's internal class tf_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Attestation info fetcher: context a, executor b, result h, first task i, running flag l. */
public final class tf_2 {
    public final Context a;
    public final ExecutorService b;
    public volatile yd h;
    public Future i;
    public volatile boolean l;

    public tf_2(Context a, ExecutorService b) {
        this.a = a;
        this.b = b;
    }
}
