package ea;

import android.os.Bundle;

/** Logs a measurement event for an app. */
public interface MeasurementEventLogger {
    void logEvent(String appId, Bundle params, String eventName);
}
