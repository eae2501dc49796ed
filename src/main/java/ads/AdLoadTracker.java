/*
 * Groups what is needed to track ad loads: a task executor, an AdLoader, a request queue, a clock
 * object, a lock and an initially empty map of pending loads, with the loaded flag starting false.
 */
package ads;

import com.google.android.gms.internal.ads.uz;

import executor.TaskExecutor;

import queue.RequestQueue;

import ads.controller.AdLoader;

import java.util.HashMap;

public final class AdLoadTracker {

    public boolean loaded;
    public final RequestQueue requestQueue;
    public final uz clock;
    public final AdLoader loader;
    /**
     * Raw HashMap, so its key and value types are not fixed by this class; each tracker gets its
     * own map.
     */
    public final HashMap pendingLoads;
    public final TaskExecutor taskExecutor;
    /**
     * A per-instance lock object for callers that coordinate access to this tracker's state.
     */
    public final Object lock = new Object();

    public AdLoadTracker(
        TaskExecutor taskExecutor,
        AdLoader adLoader,
        RequestQueue requestQueue,
        uz clock
    ) {
        this.taskExecutor = taskExecutor;
        this.loader = adLoader;
        this.requestQueue = requestQueue;
        this.clock = clock;
        this.loaded = false;
        this.pendingLoads = new HashMap();
    }
}
