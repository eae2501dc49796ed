// Stand-in for the Google Mobile Ads SDK's internal class ju1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/** Analytics collector: g records an event under a time stamp from u(). */
public final class ju1 {
    /** Recorded events, each {stamp, type, payload}. */
    public final CopyOnWriteArrayList<Object[]> events = new CopyOnWriteArrayList<>();

    /** The current event time (elapsed real time in ms). */
    public Long u() {
        return SystemClock.elapsedRealtime();
    }

    public void g(Object stamp, int type, hu1 payload) {
        events.add(new Object[] {stamp, type, payload});
    }
}
