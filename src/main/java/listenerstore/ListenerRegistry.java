package listenerstore;

import java.util.ArrayList;
import listeners.TaskListener;

/** Task listeners; every change to `listeners` is made while holding `lock`. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList<TaskListener> listeners = new ArrayList<>();
}
