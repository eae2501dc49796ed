// Stand-in for RevenueCat's SimulatedStoreBillingWrapper (outside code that can't be had here).
package com.revenuecat.purchases.simulatedstore;

/** A simulated store whose setup step marks it connected; it sells nothing. */
public class SimulatedStoreBillingWrapper {
    public boolean connected;

    /** Finishes setup. */
    public static void a(SimulatedStoreBillingWrapper wrapper) {
        wrapper.connected = true;
    }
}
