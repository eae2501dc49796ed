// Stand-in for the Google Mobile Ads SDK's internal class uw, the debug log updater (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

/** Turns the SDK's debug logging on. */
public final class uw {
    public final Context a;

    public uw(Context context) {
        this.a = context;
    }

    /** Starts enabling debug logging (t8.AdDebugLogging.enabled) on the SDK's background executor. */
    public ListenableFuture<Void> o() {
        ListenableFutureTask<Void> task = ListenableFutureTask.create(() -> {
            synchronized (t8.AdDebugLogging.lock) {
                t8.AdDebugLogging.enabled = true;
            }
            return null;
        });
        cx.h.execute(task);
        return task;
    }
}
