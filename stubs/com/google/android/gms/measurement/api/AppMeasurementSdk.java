// Stand-in for the Firebase measurement SDK's AppMeasurementSdk (outside code that can't be had here).
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMeasurementSdk {
    /** Told of every event the SDK logs. */
    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    public final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    /** Registers a measurement event listener. */
    public void a(OnEventListener listener) {
        listeners.add(listener);
    }

    /** Logs an event: each registered listener hears it, stamped with the current time. */
    public void logEventInternal(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, now);
        }
    }
}
