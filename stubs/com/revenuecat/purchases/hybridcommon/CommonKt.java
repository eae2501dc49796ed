// Stand-in for the RevenueCat hybrid-common CommonKt functions (outside code that can't be had here).
package com.revenuecat.purchases.hybridcommon;

public final class CommonKt {
    private CommonKt() {
    }

    /** Hands a can-make-payments answer to the callback. */
    public static void e(OnResultAny onResult, Boolean canMakePayments) {
        onResult.onReceived(canMakePayments);
    }
}
