package events;

import analytics.EventStamp;
import com.google.android.gms.internal.ads.ds1;

/** An analytics event payload: its stamp, the decoder counters and the event kind. */
public final class EventDispatch {
    public final EventStamp stamp;
    public final ds1 counters;
    public final int kind;

    public EventDispatch(EventStamp stamp, ds1 counters, int kind) {
        this.stamp = stamp;
        this.counters = counters;
        this.kind = kind;
    }
}
