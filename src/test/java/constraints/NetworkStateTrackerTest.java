/*
 * Reads NetworkState from a ConnectivityManager in four setups and checks all four flags each
 * time. The setups are a validated, connected mobile network; a manager whose capability query
 * throws SecurityException; the same network while roaming; and no active network. Only the second
 * and fourth flags change with validation and roaming.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.IConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import java.lang.reflect.Proxy;
import network.NetworkState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTrackerTest {
    @Test
    public void networkStateIsReadFromTheConnectivityManager() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A connected, available mobile network with subtype 0, not roaming at first.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The validated capability is put on the active network, and it drives the second flag.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        assertEquals(new NetworkState(true, true, true, true), NetworkStateTracker.getNetworkState(cm));
        // Every call on this proxied service returns null. The subclass exists only to make
        // getNetworkCapabilities throw.
        IConnectivityManager service = (IConnectivityManager) Proxy.newProxyInstance(
                IConnectivityManager.class.getClassLoader(), new Class<?>[] {IConnectivityManager.class}, (p, m, a) -> null);
        var denied = new ConnectivityManager(app, service) {
            @Override
            public NetworkCapabilities getNetworkCapabilities(Network network) {
                throw new SecurityException("no ACCESS_NETWORK_STATE");
            }
        };
        // The SecurityException is not passed on. Only the validation flag turns false; the other
        // flags match the first reading.
        assertEquals(new NetworkState(true, false, true, true), NetworkStateTracker.getNetworkState(denied));
        // Roaming is changed on the same NetworkInfo object and shows in the next read, so the
        // state is read fresh on each call. Roaming clears the fourth flag.
        mobile.setRoaming(true);
        assertEquals(new NetworkState(true, true, true, false), NetworkStateTracker.getNetworkState(cm));
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network info, every flag is false.
        assertEquals(new NetworkState(false, false, false, false), NetworkStateTracker.getNetworkState(cm));
    }
}
