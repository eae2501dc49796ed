package f5;

import android.os.Bundle;

/** Told of analytics messages: id 3 is a logged event with its name, timestampInMillis and params. */
public interface AnalyticsMessageListener {
    void onMessage(int id, Bundle extras);
}
