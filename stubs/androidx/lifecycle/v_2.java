// Stand-in for AndroidX Lifecycle's LifecycleRegistry, obfuscated v_2 (outside code that can't be had here).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Keeps every lifecycle event handed to e, in order, and tells its observers. */
public class v_2 {
    public interface Observer {
        void onEvent(Lifecycle.Event event);
    }

    public final List<Lifecycle.Event> events = new ArrayList<>();
    public final List<Observer> observers = new ArrayList<>();

    public void e(Lifecycle.Event event) {
        events.add(event);
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
