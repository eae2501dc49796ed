/*
 * Runs queue passes on a dedicated HandlerThread, taking due entries from a queue that every
 * worker of a pool shares under one lock. Each pass repeatedly picks the best-ranked due entry and
 * removes it while holding the lock, then runs its item outside the lock so that other workers can
 * take entries at the same time. Depending on the result, the entry is completed, retried after a
 * doubling delay, or reported as an error. When nothing is due, the pass schedules one delayed
 * wakeup for the earliest deadline and records it in nextWakeup, so repeated passes do not stack
 * wakeups.
 */
package app.reporting;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.datastore.preferences.protobuf.i;

import callbacks.NativeAdHandle;


import common.TimeSource;

import logging.ErrorLogUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class SchedulerWorker {
    public final TimeSource policy;
    public final Handler handler;
    public final io.flutter.plugins.googlemobileads.a_2 state;
    /**
     * Holds the deadline of the wakeup already posted on handler, or null when none is pending.
     */
    public Long nextWakeup;
    public final HandlerThread thread;

    public SchedulerWorker(int id, io.flutter.plugins.googlemobileads.a_2 state, TimeSource policy) {
        String name = SchedulerWorker.class.getName() + ":" + id;
        this.state = state;
        this.policy = policy;
        // The thread is started before its looper is requested, because getLooper returns null for
        // a thread that is not alive; the name joins the class name and the id to tell workers
        // apart.
        this.thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.nextWakeup = null;
    }

    /**
     * Takes one due entry per pass and runs it outside the lock, until nothing is due. fromWakeup is true
     * only for a posted wakeup. Clearing nextWakeup lets that pass post a new one.
     */
    public final void processQueue(boolean fromWakeup) {
        if (fromWakeup) {
            nextWakeup = null;
        }
        while (true) {
            this.policy.getClass();
            // The clock is read once per loop iteration, and that same value decides which entries
            // are due, the wakeup delay and the retry deadline.
            long currentTimeMillis = System.currentTimeMillis();
            io.flutter.plugins.googlemobileads.a_2 state = this.state;
            androidx.recyclerview.widget.b_2 selection;
            // Only the selection happens under the shared lock; the item itself runs after the
            // lock is released.
            synchronized (state.a) {
                if (((ArrayList) state.b).isEmpty()) {
                    selection = null;
                } else {
                    // Takes the due entry with the lowest priority value; ties keep the earlier one
                    Iterator candidates = ((ArrayList) state.b).iterator();
                    QueueEntry best = null;
                    while (candidates.hasNext()) {
                        QueueEntry candidate = (QueueEntry) candidates.next();
                        // An entry is due when its deadline is not after now, so a deadline of 0
                        // is always due.
                        if (candidate.deadline <= currentTimeMillis) {
                            if (best != null) {
                                i priority = candidate.item;
                                i priority2 = best.item;
                                int rank;
                                // Priority values 1 and 2 share rank 1, and values 3, 4, 5 and 6
                                // rank 2, 5, 6 and 7; only these six values are accepted. For
                                // example, a candidate with value 3 (rank 2) replaces a best entry
                                // with value 5 (rank 6).
                                switch (priority.a) {
                                    case 1:
                                    case 2:
                                        rank = 1;
                                        break;
                                    case 3:
                                        rank = 2;
                                        break;
                                    case 4:
                                        rank = 5;
                                        break;
                                    case 5:
                                        rank = 6;
                                        break;
                                    case 6:
                                        rank = 7;
                                        break;
                                    default:
                                        throw null;
                                }
                                int rank2;
                                switch (priority2.a) {
                                    case 1:
                                    case 2:
                                        rank2 = 1;
                                        break;
                                    case 3:
                                        rank2 = 2;
                                        break;
                                    case 4:
                                        rank2 = 5;
                                        break;
                                    case 5:
                                        rank2 = 6;
                                        break;
                                    case 6:
                                        rank2 = 7;
                                        break;
                                    default:
                                        throw null;
                                }
                                if (rank >= rank2) {
                                    continue;
                                }
                            }
                            best = candidate;
                        }
                    }
                    if (best != null) {
                        ((ArrayList) state.b).remove(best);
                    }
                    if (best != null) {
                        selection = new androidx.recyclerview.widget.b_2(best, 0L, 13);
                    } else {
                        // With no entry due, the earliest deadline is computed.
                        long earliest = ((QueueEntry) ((ArrayList) state.b).get(0)).deadline;
                        Iterator entries = ((ArrayList) state.b).iterator();
                        while (entries.hasNext()) {
                            earliest = Math.min(earliest, ((QueueEntry) entries.next()).deadline);
                        }
                        selection = new androidx.recyclerview.widget.b_2(null, earliest, 13);
                    }
                }
            }
            // An empty queue ends the pass with no wakeup posted.
            if (selection == null) {
                thread.getId();
                return;
            }
            QueueEntry entry = (QueueEntry) selection.c;
            if (entry == null) {
                long deadline = selection.b;
                thread.getId();
                Long pending = nextWakeup;
                // A new wakeup is posted only if none is pending or the pending one is later. With
                // a wakeup pending at 70000 and an earliest deadline of 61000, a new one is
                // posted; a wakeup pending at 50000 is kept.
                if (pending == null || pending > deadline) {
                    thread.getId();
                    nextWakeup = deadline;
                    // The delay is clamped at zero; at now 1000 with a deadline of 61000, the
                    // wakeup runs 60000 ms later.
                    handler.postDelayed(new WorkerTask(this, 1), Math.max(deadline - currentTimeMillis, 0L));
                } else {
                    thread.getId();
                }
                return;
            }
            thread.getId();
            entry.item.toString();
            try {
                // On success the item's a() is called and the loop moves on to the next due entry.
                boolean success = entry.item.c();
                if (success) {
                    entry.item.toString();
                    entry.item.a();
                    continue;
                }
            } catch (Exception e) {
                // An exception is not retried: its text and stack trace go to the callback's
                // listener as a level 6 ErrorLogUtil, and then b() is called on the item.
                entry.item.toString();
                NativeAdHandle callback = entry.callback;
                callback.getClass();
                String msg = e + " - " + Log.getStackTraceString(e);
                ErrorLogUtil request = new ErrorLogUtil(6, null, null, msg);
                callback.listener.d(request);
                entry.item.b();
                continue;
            }
            // A false result is retried at most three times: retry counts 0, 1 and 2 set deadlines
            // 60, 120 and 240 seconds ahead, and a fourth failure calls b() instead, for four
            // attempts in all.
            if (entry.retryCount < 3) {
                entry.item.toString();
                int count = entry.retryCount;
                // Exponential backoff: 60 seconds at first, doubled each time
                entry.deadline = currentTimeMillis + (60000L << count);
                entry.retryCount = count + 1;
                this.state.R(entry);
            } else {
                entry.item.toString();
                entry.item.b();
            }
        }
    }
}
