// Stand-in for the Google Mobile Ads SDK's internal class bx0, a result event (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class bx0 {
    public final int kind;
    public final Object result;

    public bx0(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }
}
