// Stand-in for RevenueCat's Dispatcher (outside code that can't be had here).
package com.revenuecat.purchases.common;

import android.os.Handler;

public class Dispatcher {
    public final Handler mainHandler;

    public Dispatcher(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /** Runs command; a failure is rethrown on the main handler, or right here without one. */
    public static void a(Runnable command, Dispatcher dispatcher) {
        try {
            command.run();
        } catch (RuntimeException e) {
            if (dispatcher.mainHandler == null) {
                throw e;
            }
            dispatcher.mainHandler.post(() -> b(e));
        }
    }

    /** Rethrows t; a checked Throwable is wrapped in a RuntimeException. */
    public static void b(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
