package connectivity;

import android.net.ConnectivityManager;

/** Reads the active network from the connectivity manager. */
public final class NetworkMonitor {
    public final ConnectivityManager manager;

    public NetworkMonitor(ConnectivityManager manager) {
        this.manager = manager;
    }

    /** The active network; with none (or no permission to ask) it is untyped and not connected. */
    public NetworkInfo current() {
        try {
            android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null) {
                return new NetworkInfo(null, false);
            }
            return new NetworkInfo(info.getTypeName(), info.isConnected());
        } catch (SecurityException e) {
            return new NetworkInfo(null, false);
        }
    }
}
