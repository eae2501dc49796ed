/*
 * Builds a NetworkState snapshot from a ConnectivityManager, with flags for connected, validated,
 * metered and not roaming; the class also holds the tracker's logging tag.
 */
package constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import logging.Logger;

import network.NetworkState;

public abstract class NetworkStateTracker {
    public static final String networkStateTag;

    static {
        networkStateTag = Logger.makeTag("NetworkStateTracker");
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isValidated;
        // Without active network info, both the connected and the not-roaming flags are false.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Reading the capabilities can throw SecurityException; the network is then reported as
        // not validated, and the exception is logged at debug level rather than rethrown.
        try {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // 16 is NET_CAPABILITY_VALIDATED
            isValidated = networkCapabilities != null ? networkCapabilities.hasCapability(16) : false;
        } catch (SecurityException e) {
            Logger.get().debug(networkStateTag, "Unable to validate active network", e);
            isValidated = false;
        }
        // Read straight from the manager, whether or not active network info was found.
        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
        return new NetworkState(isConnected, isValidated, isActiveNetworkMetered, isNotRoaming);
    }
}
