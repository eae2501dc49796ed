package rb;

import android.os.Bundle;

import app.factory.TaggedDelegate;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Merged measurement listener; kind 1 passes each logged event to the f5.AnalyticsMessageListener owner of its
 * TaggedDelegate as message 3, a Bundle of name, timestampInMillis and params.
 */
public final class MeasurementEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final int kind;
    public final Object delegate;

    public MeasurementEventForwarder(int kind, Object a) {
        this.kind = kind;
        this.delegate = a;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (kind != 1) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putLong("timestampInMillis", timestampInMillis);
        extras.putBundle("params", params);
        ((f5.AnalyticsMessageListener) ((TaggedDelegate) delegate).target).onMessage(3, extras);
    }
}
