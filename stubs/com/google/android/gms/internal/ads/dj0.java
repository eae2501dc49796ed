// Stand-in for the Google Mobile Ads SDK's internal class dj0, the provider of a consent_sdk d_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.d_2;

public final class dj0 implements pr1 {
    public final d_2 b;

    public dj0(d_2 b) {
        this.b = b;
    }

    public d_2 a() {
        return b;
    }

    @Override
    public Object l() {
        return a();
    }
}
