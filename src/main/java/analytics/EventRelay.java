/*
 * Each event gets a stamp of elapsed realtime and its period, and is then sent to every registered
 * listener in order.
 */
package analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import source.PeriodId;

/** Stamps analytics events and hands them to every analytics listener. */
public final class EventRelay {
    public interface Listener {
        void onEvent(EventStamp stamp, int flag, Object event);
    }

    public final PeriodQueue periodQueue = new PeriodQueue();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Elapsed realtime counts from boot, so stamps don't jump when the wall clock changes.
     */
    public EventStamp createStamp(PeriodId period) {
        return new EventStamp(SystemClock.elapsedRealtime(), period);
    }

    public void dispatch(EventStamp stamp, int flag, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(stamp, flag, event);
        }
    }
}
