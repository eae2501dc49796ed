// Stand-in for the Google Mobile Ads SDK's internal class md0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Request tracker: collects the events built through a(). */
public final class md0 {
    /** Sent events, oldest first. */
    public final CopyOnWriteArrayList<Map<String, String>> events = new CopyOnWriteArrayList<>();

    /** A new event that w() adds to this tracker. */
    public g90 a() {
        return new g90(this);
    }
}
