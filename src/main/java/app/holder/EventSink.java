package app.holder;

import android.os.Bundle;

/** Told when a watched analytics event fires; reason 2 means a logged event. */
public interface EventSink {
    void onMessageTriggered(int reason, Bundle extras);
}
