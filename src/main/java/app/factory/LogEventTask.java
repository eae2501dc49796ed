package app.factory;

import android.os.Bundle;

import ea.MeasurementService;

/** Measurement work run on the service's worker; kind 12 logs the event on the delegate's service (a MeasurementService). */
public final class LogEventTask implements Runnable {
    public final TaggedDelegate delegate;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public LogEventTask(TaggedDelegate delegate, String appId, String name, Bundle params, int kind, boolean unused) {
        this.delegate = delegate;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((MeasurementService) delegate.target).logEvent(appId, name, params);
        }
    }
}
