// Stand-in for the Google Mobile Ads SDK's internal class qr1, a provider of one fixed instance (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class qr1 implements or1 {
    public final Object a;

    public qr1(Object a) {
        this.a = a;
    }

    @Override
    public Object l() {
        return a;
    }
}
