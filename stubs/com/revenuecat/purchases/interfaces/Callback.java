// Stand-in for the RevenueCat SDK's Callback interface (outside code that can't be had here).
package com.revenuecat.purchases.interfaces;

/** Receives one result. */
public interface Callback<T> {
    void onReceived(T result);
}
