// Stand-in for the RevenueCat hybrid-common OnResultAny callback (outside code that can't be had here).
package com.revenuecat.purchases.hybridcommon;

/** Receives one result of any type. */
public interface OnResultAny<T> {
    void onReceived(T result);
}
