// Stand-in for the Google Mobile Ads SDK's internal class yn0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.os.Handler;

/** Handler wrapper. */
public final class yn0 {
    public final Handler a;

    public yn0(Handler a) {
        this.a = a;
    }

    /** Posts r to the handler's thread. */
    public boolean e(Runnable r) {
        return a.post(r);
    }
}
