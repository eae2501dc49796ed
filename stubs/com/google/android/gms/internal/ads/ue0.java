// Stand-in for the Google Mobile Ads SDK's internal class ue0, a listener of kind a bound to target b (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class ue0 {
    public final int a;
    public final Object b;

    public ue0(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
