// Stand-in for the Google Mobile Ads SDK's internal class nl, the provider of an ml (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class nl implements pr1 {
    public final ml b;

    public nl(ml b) {
        this.b = b;
    }

    public ml a() {
        return b;
    }

    @Override
    public Object l() {
        return a();
    }
}
