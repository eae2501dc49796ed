package playback;

import java.util.concurrent.CopyOnWriteArrayList;

/** Player listeners; each event goes to every listener with its event flag (25 = video size). */
public final class EventListeners {
    public interface Listener {
        void onEvent(int flag, Object event);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void sendEvent(int flag, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(flag, event);
        }
    }
}
