// Stand-in for the Google Mobile Ads SDK's internal class cx, holder of shared static values (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class cx {
    /** The shared bx handed to services built by the factories. */
    public static final bx a = new bx();
    /** Executor of the SDK's background work (a cached thread pool of daemon threads). */
    public static final java.util.concurrent.Executor h = java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AdsBackground");
        thread.setDaemon(true);
        return thread;
    });
}
