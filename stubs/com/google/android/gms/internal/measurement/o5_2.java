// Stand-in for the measurement SDK's internal class o5_2, a holder of one value (bytes, a map or a counter) (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class o5_2 {
    public final Object b;

    public o5_2(Object b) {
        this.b = b;
    }
}
