// Stand-in for the Google Mobile Ads SDK's internal class r50 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener registry of one ad slot: event observers in f and g, load listeners in h and i. As a
 * string sink it keeps the values passed to d in e, oldest first.
 */
public final class r50 {
    public final int a;
    public final CopyOnWriteArrayList f = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList g = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList h = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList i = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList e = new CopyOnWriteArrayList();

    public r50(int a) {
        this.a = a;
    }

    public void d(String value) {
        e.add(value);
    }

    /** A failed load: each ads.AdCallbackHolder in g tells its slot listener the code on the main thread. */
    public void notifyFailure(int code) {
        for (Object observer : g) {
            if (observer instanceof ads.AdCallbackHolder) {
                ads.AdCallbackHolder holder = (ads.AdCallbackHolder) observer;
                holder.mainHandler.post(new ads.TaskRunnable(holder, code, 0));
            }
        }
    }
}
