// Stand-in for the measurement SDK's internal class mc_2, a registry entry for one flag (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class mc_2 {
    public final tc_2 a;

    public mc_2(tc_2 a) {
        this.a = a;
    }
}
