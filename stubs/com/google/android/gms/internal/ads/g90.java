// Stand-in for the Google Mobile Ads SDK's internal class g90 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

/** One tracker event: v(key, value) adds a field, w() sends it to the tracker. */
public final class g90 {
    public final md0 a;
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    public g90(md0 a) {
        this.a = a;
    }

    public void v(String key, String value) {
        b.put(key, value);
    }

    public void w() {
        a.events.add(new LinkedHashMap<>(b));
    }
}
