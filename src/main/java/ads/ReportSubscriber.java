/*
 * Turns reports into queued sends: each send overload wraps a beacon report, error record or event
 * in a ReportTask that carries the shared environment and client. submit then adds the task to the
 * worker pool's queue and posts work to every worker's handler.
 */
package ads;

import androidx.datastore.preferences.protobuf.i;

import app.reporting.QueueEntry;
import app.reporting.ReportTask;
import app.reporting.SchedulerWorker;
import app.reporting.WorkerPool;
import app.reporting.WorkerTask;

import callbacks.NativeAdHandle;

import com.google.android.gms.internal.ads.ij0;

import core.ReportEnvironment;

import http.HttpClient;

import logging.ErrorLogUtil;

import report.BeaconReport;

/** One destination for reports: the pool that sends them, the client (id) and the environment. */
public final class ReportSubscriber {
    public final WorkerPool workerPool;
    /**
     * The HTTP client each ReportTask built here is given for sending.
     */
    public final HttpClient id;
    public final ReportEnvironment environment;

    public ReportSubscriber(WorkerPool workerPool, HttpClient id, ReportEnvironment environment) {
        this.workerPool = workerPool;
        this.id = id;
        this.environment = environment;
    }

    public void send(BeaconReport report) {
        submit(new ReportTask(report, environment, id));
    }

    public void send(ErrorLogUtil record) {
        submit(new ReportTask(record, environment, id));
    }

    public void send(ij0 event) {
        submit(new ReportTask(event, environment, id));
    }

    /** Queues the task, due now, in the pool's shared list, then wakes every worker. */
    public void submit(i task) {
        // The pool's state holds the queue; each entry is paired with the handle stored in the
        // state's c field.
        io.flutter.plugins.googlemobileads.a_2 state = workerPool.state;
        state.R(new QueueEntry(task, (NativeAdHandle) state.c));
        // A WorkerTask of kind 0 is posted to each worker's own handler.
        for (Object worker : workerPool.workers) {
            ((SchedulerWorker) worker).handler.post(new WorkerTask((SchedulerWorker) worker, 0));
        }
    }
}
