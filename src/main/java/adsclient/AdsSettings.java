/*
 * Holds one process-wide ads state: the lazily created settings service, the request
 * configuration, a preloader per format and the listeners waiting for initialisation.
 * initializeSdk ends initialisation by running the service's initialize, setting the flags and
 * handing the adapter status to each queued listener.
 */
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import ads.RequestConfig;

import io.flutter.plugins.googlemobileads.v0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The process-wide ads settings and initialisation state. */
public final class AdsSettings {
    private static AdsSettings instance;

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    /** Guarded by initLock. */
    public boolean initializing;
    public boolean initialized;
    public final List<v0_2> listeners = new ArrayList<>();
    public volatile SettingsService service;
    public RequestConfig requestConfiguration = new RequestConfig();
    public FormatPreloader interstitialPreloader;
    public FormatPreloader rewardedPreloader;
    public FormatPreloader appOpenPreloader;

    /**
     * The instance is created lazily under the class lock, so concurrent first callers all get the
     * same one.
     */
    public static synchronized AdsSettings getInstance() {
        if (instance == null) {
            instance = new AdsSettings();
        }
        return instance;
    }

    /** Binds the settings service once. */
    public void connect(Context context) throws RemoteException {
        if (service == null) {
            service = new SettingsService();
        }
    }

    /** Adapter name to status; empty before the service is bound. */
    public Map<String, Object> getStatus() {
        // The volatile field is read once into a local. The copy and the unmodifiable wrapper mean
        // callers neither see nor make later changes to the service's adapter status.
        SettingsService current = service;
        return Collections.unmodifiableMap(current == null ? new HashMap<>() : new HashMap<>(current.adapterStatus));
    }

    /** Initialises the service, marks the SDK initialised and tells every waiting listener. */
    public void initializeSdk() {
        SettingsService current = service;
        if (current != null) {
            current.initialize();
        }
        List<v0_2> waiting;
        // The flags and the listener hand-off change together under initLock. Copying and then
        // clearing the list tells each listener once, and the callbacks below run without holding
        // the lock.
        synchronized (initLock) {
            initialized = true;
            initializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        Map<String, Object> status = getStatus();
        for (v0_2 listener : waiting) {
            listener.a(status);
        }
    }
}
