// Stand-in for the Google Mobile Ads SDK's internal class w00, the provider of the application Context (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class w00 implements or1 {
    public final Context b;

    public w00(Context b) {
        this.b = b;
    }

    public Context a() {
        return b;
    }

    @Override
    public Object l() {
        return a();
    }
}
