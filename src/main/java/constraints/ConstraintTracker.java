/*
 * Base for trackers that keep one observed state value and notify a set of listeners when it
 * changes. Subclasses supply readState, startTracking and stopTracking. Under a lock, setState
 * compares the new value with the current one. Only on a change does it store the value and pass a
 * list built from the listeners to the callback executor as a DispatchTask.
 */
package constraints;

import android.content.Context;

import collections.CollectionUtils;

import executor.TaskExecutor;

import app.tasks.DispatchTask;

import threading.CallbackExecutor;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {
    public final Context appContext;
    public Object state;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Keeps only the application context, so the tracker does not hold on to a shorter-lived
        // context passed in.
        this.appContext = context.getApplicationContext();
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            // A null current state always counts as a change, so even setState(null) dispatches
            // then; otherwise a value equal to the current one is dropped and no listener is
            // notified.
            if (this.state == null || !this.state.equals(newState)) {
                this.state = newState;
                List listenersList = CollectionUtils.toList(this.listeners);
                ((CallbackExecutor) this.taskExecutor.callbackExecutor).execute(new DispatchTask(listenersList, this));
            }
        }
    }

    public final LinkedHashSet listeners = new LinkedHashSet();
}
