// Stand-in for the measurement SDK's internal class dd_2, a list of flag-update subscribers (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CopyOnWriteArrayList;

public final class dd_2 {
    public final CopyOnWriteArrayList<qc_2> f = new CopyOnWriteArrayList<>();
}
