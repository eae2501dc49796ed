// Stand-in for the Google Mobile Ads SDK's internal class dv1, a value recorder (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class dv1 {
    public final int kind;
    /** Values recorded by a(), oldest first. */
    public final List<Integer> values = new ArrayList<>();

    public dv1(int kind) {
        this.kind = kind;
    }

    public void a(int value) {
        values.add(value);
    }
}
