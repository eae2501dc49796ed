// Stand-in for RevenueCat's AmazonBilling (outside code that can't be had here).
package com.revenuecat.purchases.amazon;

import callbacks.LambdaFunction;

/** The Amazon store is never reachable here: a connection attempt ends disconnected. */
public class AmazonBilling {
    public boolean connected;

    /** Tells the error callback that the store is unavailable. */
    public static void b(LambdaFunction onError) {
        onError.invoke(new IllegalStateException("Amazon Appstore is not available"));
    }

    /** Ends the billing connection. */
    public static void a(AmazonBilling billing) {
        billing.connected = false;
    }
}
