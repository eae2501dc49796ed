// Stand-in for the Google Mobile Ads SDK's internal class zm1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Service helpers. */
public final class zm1 {
    /**
     * Fetches the attestation info of package/version. No attestation service can be reached
     * here, so there is never any: null.
     */
    public static yd e(Context context, String packageName, String version) {
        return null;
    }

    /** Logs a failure of future under name once it completes. */
    public static void i(ListenableFuture future, String name, Executor executor) {
        future.addListener(() -> {
            try {
                future.get();
            } catch (Exception e) {
                Log.w("Ads", name + " failed", e);
            }
        }, executor);
    }
}
