// Stand-in for AndroidX Lifecycle's LifecycleRegistry, obfuscated v_2 (outside code that can't be had here).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Keeps every lifecycle event handed to e, in order, and tells its observers. */
public class v_2 {
    public interface Observer {
        void onEvent(m_2 event);
    }

    public final List<m_2> events = new ArrayList<>();
    public final List<Observer> observers = new ArrayList<>();

    public void e(m_2 event) {
        events.add(event);
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
