package ea;

import android.os.Bundle;

/** Logs a measurement event for an app. */
public interface k4_2 {
    void c0(String appId, Bundle params, String eventName);
}
