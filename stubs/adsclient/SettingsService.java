// Stand-in for the Google Mobile Ads SDK's remote settings service (outside code that can't be had here).
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.ue0;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps what it is given; initialising finds no mediation adapters (an empty status map). */
public final class SettingsService {
    public final List<ue0> listeners = new CopyOnWriteArrayList<>();
    public volatile br adapterCreator;
    public volatile RequestConfigParcel requestConfiguration;
    public volatile boolean initialized;
    /** Adapter name to status. */
    public final Map<String, Object> adapterStatus = new ConcurrentHashMap<>();

    public void registerListener(ue0 listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdapterCreator(br creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
        requestConfiguration = parcel;
    }

    public void initialize() {
        initialized = true;
    }
}
