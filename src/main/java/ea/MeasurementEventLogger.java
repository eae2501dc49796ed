package ea;

import android.os.Bundle;

/** Logs a measurement event for an app. */
public interface MeasurementEventLogger {
    void c0(String appId, Bundle params, String eventName);
}
