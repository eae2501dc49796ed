// Stand-in for the measurement SDK's internal class f5_2, the flag-update hub: its change callback and its subscribers (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class f5_2 {
    public final gd_2 b;
    public final dd_2 c;

    public f5_2(gd_2 b, dd_2 c) {
        this.b = b;
        this.c = c;
    }
}
