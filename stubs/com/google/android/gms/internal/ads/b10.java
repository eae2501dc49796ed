// Stand-in for the Google Mobile Ads SDK's internal class b10, the provider of the service info (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class b10 implements or1 {
    public final t8.AdsVersionInfo b;

    public b10(t8.AdsVersionInfo b) {
        this.b = b;
    }

    public t8.AdsVersionInfo a() {
        return b;
    }

    @Override
    public Object l() {
        return a();
    }
}
