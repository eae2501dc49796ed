// Stand-in for the RevenueCat SDK's canMakePayments billing-setup listener (outside code that can't be had here).
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.Callback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import billing.PaymentResult;
import model.PaymentConfig;

public final class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    private PurchasesOrchestrator$Companion$canMakePayments$2$1() {
    }

    /**
     * Answers the callback once (answered guards repeats): true only when setup returned OK (0)
     * and every requested feature is supported.
     */
    public static void a(AtomicBoolean answered, PaymentResult setupResult, Callback callback,
            PaymentConfig config, List features) {
        if (answered.getAndSet(true)) {
            return;
        }
        boolean ok = setupResult.responseCode == 0;
        if (ok && features != null) {
            for (Object feature : features) {
                if (!config.isFeatureSupported((String) feature)) {
                    ok = false;
                    break;
                }
            }
        }
        callback.onReceived(ok);
    }
}
