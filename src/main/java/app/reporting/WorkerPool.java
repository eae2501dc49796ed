/*
 * Creates one shared queue state and nWorker SchedulerWorkers that all lock and scan it, so
 * entries are spread over several threads.
 */
package app.reporting;

import callbacks.NativeAdHandle;

import com.google.android.gms.internal.ads.uz;

import common.TimeSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkerPool {
    public final uz request;
    public final io.flutter.plugins.googlemobileads.a_2 state;
    public final ArrayList workers;

    public WorkerPool(uz request, int nWorker, TimeSource policy, NativeAdHandle callback) {
        this.request = request;
        this.state = callback_factory(callback);
        // A negative nWorker makes the ArrayList constructor throw IllegalArgumentException, and
        // zero builds a pool with no threads to run entries.
        workers = new ArrayList(nWorker);
        for (int i = 0; i < nWorker; i++) {
            workers.add(new SchedulerWorker(i, state, policy));
        }
    }

    /**
     * Makes every queued entry due by zeroing its deadline under the queue lock, then posts an
     * ordinary pass to each worker, and the workers compete for the entries.
     */
    public final void resetAll() {
        io.flutter.plugins.googlemobileads.a_2 state = this.state;
        synchronized (state.a) {
            Iterator it = ((ArrayList) state.b).iterator();
            while (it.hasNext()) {
                ((QueueEntry) it.next()).deadline = 0L;
            }
        }
        Iterator it2 = this.workers.iterator();
        while (it2.hasNext()) {
            SchedulerWorker worker = (SchedulerWorker) it2.next();
            worker.handler.post(new WorkerTask(worker, 0));
        }
    }

    /**
     * The lock object in a and the list in b are the ones every worker synchronizes on and scans.
     */
    private static io.flutter.plugins.googlemobileads.a_2 callback_factory(NativeAdHandle callback) {
        io.flutter.plugins.googlemobileads.a_2 state = new io.flutter.plugins.googlemobileads.a_2();
        state.a = new Object();
        state.b = new ArrayList();
        state.c = callback;
        return state;
    }
}
