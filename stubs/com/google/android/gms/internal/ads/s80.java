// Stand-in for the Google Mobile Ads SDK's internal class s80, an event listener (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class s80 {
    /** Events received, oldest first. */
    public final List<Object> events = new ArrayList<>();

    public synchronized void A1(Object event) {
        events.add(event);
    }
}
