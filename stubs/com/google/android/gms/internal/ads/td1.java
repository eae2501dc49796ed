// Stand-in for the Google Mobile Ads SDK's internal class td1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event dispatcher on a looper thread: a counts pending events, b is the posting handler (yn0),
 * c the owning looper's handler, e the last value given to z.
 */
public final class td1 {
    public int a;
    public Object b;
    public Object c;
    public Object e;
    public Object f;
    /** Events delivered by k81, oldest first. */
    public final CopyOnWriteArrayList<Object> events = new CopyOnWriteArrayList<>();

    public void z(int value) {
        e = value;
    }
}
