// Stand-in for the RevenueCat SDK's Google BillingWrapper (outside code that can't be had here).
package com.revenuecat.purchases.google;

import billing.PaymentResult;
import callbacks.LambdaFunction;
import com.revenuecat.purchases.PurchasesError;

import java.util.ArrayList;

/** Holds the billing setup result and the requests waiting for a working connection. */
public final class BillingWrapper {
    public PaymentResult setupResult;
    public final ArrayList<Runnable> pendingRequests = new ArrayList<>();

    /** Setup finished: the result is kept; an OK result (code 0) runs and clears the waiting requests. */
    public static void d(PaymentResult result, BillingWrapper wrapper) {
        ArrayList<Runnable> ready = new ArrayList<>();
        synchronized (wrapper) {
            wrapper.setupResult = result;
            if (result.responseCode == 0) {
                ready.addAll(wrapper.pendingRequests);
                wrapper.pendingRequests.clear();
            }
        }
        for (Runnable request : ready) {
            request.run();
        }
    }

    /** Hands the error to the callback. */
    public static void e(LambdaFunction callback, PurchasesError error) {
        callback.invoke(error);
    }
}
