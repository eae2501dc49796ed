// Stand-in for the RevenueCat SDK's Amazon ProductDataHandler (outside code that can't be had here).
package com.revenuecat.purchases.amazon.handler;

import com.amazon.device.iap.model.RequestId;
import com.revenuecat.purchases.PurchasesError;

import java.util.HashMap;
import java.util.function.Consumer;

/** Keeps the error callback of each pending product data request until it is answered or times out. */
public final class ProductDataHandler {
    public final HashMap<RequestId, Consumer<PurchasesError>> pending = new HashMap<>();

    /** The timeout for requestId: a still pending request is dropped and its callback gets an error. */
    public static void a(ProductDataHandler handler, RequestId requestId) {
        Consumer<PurchasesError> onError;
        synchronized (handler) {
            onError = handler.pending.remove(requestId);
        }
        if (onError != null) {
            onError.accept(new PurchasesError("UnknownError", "Timeout waiting for product data"));
        }
    }
}
