/*
 * Builds beacon reports for one ad slot and fans configured beacons out to report subscribers.
 * createReport and sendReport both stamp a BeaconReport with the current session state from the
 * SessionHolder, and sendReport also hands the report to the message queue. fireBeacon finds the
 * beacons in the slot config that match a BeaconType. For each subscriber in the queue's list, it
 * pushes a ReportTask into the subscriber's worker pool and wakes every worker. The runnables in
 * this package call it for click and impression events.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import beacon.Beacon;
import beacon.BeaconInfo;
import beacon.BeaconType;

import com.google.android.gms.internal.ads.uz;

import slot.SlotConfig;

import callbacks.NativeAdHandle;

import report.BeaconReport;

import app.reporting.QueueEntry;
import app.reporting.ReportTask;
import app.reporting.SchedulerWorker;
import app.reporting.WorkerPool;
import app.reporting.WorkerTask;

import session.SessionHolder;

import time.Clock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdDispatcher {
    /**
     * Records the non-repeatable beacon types already sent. For such types, fireBeacon does
     * nothing after the first call on the same dispatcher.
     */
    public final HashSet firedBeacons = new HashSet();
    public boolean isPaused = false;
    public boolean isLoaded = false;
    public boolean isShown = false;
    public boolean isDestroyed = false;
    public boolean rewardGranted = false;
    public boolean viewCompleted = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdCallbackHolder callbackHolder;
    public final AdContext adContext;
    public final SessionHolder sessionHolder;
    public final Clock clock;
    public final SlotConfig config;
    public final uz messageQueue;
    /**
     * Starts at 1 in the constructor.
     */
    public int state;

    public AdDispatcher(AdCallbackHolder holder, AdContext adContext, SessionHolder sessionHolder, Clock clock, SlotConfig config, uz messageQueue) {
        this.callbackHolder = holder;
        this.adContext = adContext;
        this.sessionHolder = sessionHolder;
        this.clock = clock;
        this.config = config;
        this.messageQueue = messageQueue;
        this.state = 1;
    }

    /**
     * Always builds a type 3 report and does not enqueue it, so the caller decides what to do with
     * it.
     */
    public final BeaconReport createReport(long timestamp, double value, boolean marked) {
        androidx.datastore.preferences.protobuf.j_2 sessionState = this.sessionHolder.currentState();
        BeaconReport report = new BeaconReport(this.config, 3, sessionState, timestamp, value);
        report.marked = marked;
        return report;
    }

    /**
     * ImpressionRunnable passes type 1 with a null parameter map.
     */
    public final void sendReport(int type, long timestamp, double value, BeaconInfo info, HashMap parameters) {
        androidx.datastore.preferences.protobuf.j_2 sessionState = this.sessionHolder.currentState();
        BeaconReport report = new BeaconReport(this.config, type, sessionState, timestamp, value);
        report.beaconInfo = info;
        report.parameters = parameters;
        this.messageQueue.g(report);
    }

    public final void fireBeacon(BeaconType type) {
        // Repeatable beacon types fire every time, the others only once
        if (type.repeatable || this.firedBeacons.add(type)) {
            ArrayList beacons = this.config.options.beacons;
            int size = beacons.size();
            int i = 0;
            while (i < size) {
                Beacon beacon = (Beacon) beacons.get(i);
                i++;
                if (beacon.type == type) {
                    String scheduleKey = beacon.scheduleKey;
                    String timeUnit = beacon.timeUnit;
                    // messageQueue.d is a CopyOnWriteArrayList, so the loop walks a snapshot, and
                    // a subscriber added during the loop is only reached on a later call.
                    for (ReportSubscriber subscriber : (CopyOnWriteArrayList<ReportSubscriber>) this.messageQueue.d) {
                        WorkerPool workerPool = subscriber.workerPool;
                        ReportTask reportTask = new ReportTask(scheduleKey, timeUnit, subscriber.id);
                        io.flutter.plugins.googlemobileads.a_2 channel = workerPool.state;
                        // Each matching beacon queues one entry per subscriber. For example, two
                        // matching beacons and three subscribers queue six entries.
                        channel.R(new QueueEntry(reportTask, (NativeAdHandle) channel.c));
                        ArrayList workers = workerPool.workers;
                        int workerCount = workers.size();
                        int k = 0;
                        // Every worker of the pool gets its own WorkerTask after each entry is
                        // queued. With two workers, the six entries above cause twelve posts.
                        while (k < workerCount) {
                            SchedulerWorker schedulerWorker = (SchedulerWorker) workers.get(k);
                            k++;
                            schedulerWorker.handler.post(new WorkerTask(schedulerWorker, 0));
                        }
                    }
                }
            }
        }
    }
}
