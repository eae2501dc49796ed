/*
 * Records each event flag's latest time and passes the event to the current listeners through the
 * event's action. Once the listener set is released, times are still recorded but no listener is
 * called.
 */
package analytics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends player events to its listeners and keeps the time each event flag last happened. */
public final class EventCollector {
    public interface Listener {
        void onPlayerReleased(long eventTime);
    }

    /** The listeners; once released, events reach none of them. */
    public static final class ListenerSet {
        public final List<Listener> items = new CopyOnWriteArrayList<>();
        /**
         * Volatile, so a release on one thread stops dispatch on the others.
         */
        public volatile boolean released;

        public void add(Listener listener) {
            if (!released) {
                items.add(listener);
            }
        }

        public void release() {
            released = true;
            items.clear();
        }
    }

    public final ListenerSet listeners = new ListenerSet();
    public final Map<Integer, Long> eventTimes = new HashMap<>();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, EventAction action) {
        // The time is stored even after release. An event with an already-seen flag replaces the
        // earlier time.
        eventTimes.put(eventFlag, eventTime);
        if (listeners.released) {
            return;
        }
        // The copy-on-write list lets listeners be added or cleared during this loop without a
        // ConcurrentModificationException.
        for (Listener listener : listeners.items) {
            action.invoke(listener, eventTime);
        }
    }
}
