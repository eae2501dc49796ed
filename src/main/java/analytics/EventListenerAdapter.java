package analytics;

import android.os.Bundle;
import app.holder.EventSink;
import app.holder.MultiHolder;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import java.util.Set;

/**
 * Kind 0: hears measurement events for a MultiHolder (type 23) whose `first` is the set of
 * watched event names and whose `second` is the EventSink. A watched event is passed on as
 * onMessageTriggered(2, {"events": name}); other events are ignored.
 */
public final class EventListenerAdapter implements AppMeasurementSdk.OnEventListener {
    public final int kind;
    public final Object owner;

    public EventListenerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        MultiHolder holder = (MultiHolder) owner;
        if (((Set<?>) holder.first).contains(name)) {
            Bundle extras = new Bundle();
            extras.putString("events", name);
            ((EventSink) holder.second).onMessageTriggered(2, extras);
        }
    }
}
