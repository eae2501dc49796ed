// Stand-in for the RevenueCat SDK's PurchasesError (outside code that can't be had here).
package com.revenuecat.purchases;

/** An error with a code name and a message. */
public final class PurchasesError {
    public final String code;
    public final String message;

    public PurchasesError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
