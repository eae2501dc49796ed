/*
 * Drives a SchedulerWorker taken from the fixture's pool(2) over entries queued in the pool's
 * shared state. The worker runs due entries in rank order, retries failures with a doubling delay,
 * and keeps nextWakeup at the earliest pending deadline, or null once nothing is queued. The clock
 * is real, so deadlines are built from System.currentTimeMillis and checked within bounds.
 */
package app.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.AdFixture;
import androidx.datastore.preferences.protobuf.i;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SchedulerWorkerTest extends AdFixture {
    private final WorkerPool pool = pool(2);
    private final SchedulerWorker w = (SchedulerWorker) pool.workers.get(0);
    /**
     * One value per attempt, in attempt order.
     */
    private final List<Integer> runs = new ArrayList<>();

    /** Queues an item of the priority whose attempts give result (null: throw). */
    private QueueEntry queue(int priority, Boolean result, long deadline) {
        // Each attempt appends the item's a to runs, then returns result, or throws when result is
        // null.
        QueueEntry entry = new QueueEntry(new i(priority) {
            @Override
            public boolean c() {
                runs.add(a);
                if (result == null) {
                    throw new IllegalStateException("broken");
                }
                return result;
            }
        }, (callbacks.NativeAdHandle) pool.state.c);
        // A deadline of 0 makes the entry due at once.
        entry.deadline = deadline;
        pool.state.R(entry);
        return entry;
    }

    @Test
    public void dueEntriesRunByRankThenAWakeupIsSetForTheNextDeadline() {
        long now = System.currentTimeMillis();
        for (int priority = 6; priority > 0; priority--) {
            queue(priority, true, 0);
        }
        QueueEntry later = queue(2, true, now + 5000);
        w.processQueue(false);
        // Ranks 7, 6, 5, 2, 1, 1: the two of rank 1 keep their order.
        assertEquals(List.of(2, 1, 3, 4, 5, 6), runs);
        // Only the later entry remains in pool.state.b, and the wakeup is set to its deadline.
        assertEquals(List.of(later), pool.state.b);
        assertEquals(now + 5000, (long) w.nextWakeup);
        // The wall clock is real: once the entry is due (as after 5 s), the posted wakeup runs it.
        later.deadline = 0;
        org.robolectric.Shadows.shadowOf(w.thread.getLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, later.item.outcome);
        assertNull(w.nextWakeup);
    }

    @Test
    public void failuresRetryWithDoublingBackoffThenGiveUpAndAnExceptionIsLogged() throws Exception {
        QueueEntry entry = queue(2, false, 0);
        long before = System.currentTimeMillis();
        w.processQueue(false);
        assertEquals(entry.deadline, (long) w.nextWakeup);
        for (int n = 0; n < 3; n++) {
            assertEquals(n + 1, entry.retryCount);
            // Retry n+1 is set 60 s shifted left by n after the attempt, so 60, 120 and 240 s; the
            // bounds span the time before the attempt and the time after it.
            assertTrue(entry.deadline >= before + (60000L << n) && entry.deadline <= System.currentTimeMillis() + (60000L << n));
            // resetAll makes the entry due at once and wakes the workers for the next attempt.
            before = System.currentTimeMillis();
            pool.resetAll();
            idle(pool);
        }
        // The fourth failed attempt ends the retries, and the entry leaves the queue.
        assertEquals(List.of(2, 2, 2, 2), runs);
        assertTrue(entry.item.outcome == 2 && ((List) pool.state.b).isEmpty());

        entry = queue(4, null, 0);
        w.processQueue(false);
        idle(pool);
        // A throwing item keeps a retryCount of 0, and its exception is sent as one rlog request
        // at level ERROR.
        assertTrue(entry.item.outcome == 2 && entry.retryCount == 0 && requests.size() == 1);
        String[] sent = requests.get(0);
        assertTrue(sent[3], sent[0].equals("POST /rlog") && sent[3].contains("\"ll\":\"ERROR\",\"lm\":\"java.lang.IllegalStateException: broken - "));
    }

    @Test
    public void workerTaskModesAndResetAll() {
        long now = System.currentTimeMillis();
        QueueEntry entry = queue(1, true, now + 8000);
        w.nextWakeup = now + 5000;
        // With 0 the task leaves the wakeup already set at now + 5000; with 1 it resets the wakeup
        // to the queued entry's now + 8000.
        new WorkerTask(w, 0).run();
        assertEquals(now + 5000, (long) w.nextWakeup);
        new WorkerTask(w, 1).run();
        assertEquals(now + 8000, (long) w.nextWakeup);

        pool.resetAll();
        idle(pool);
        assertEquals(0, entry.deadline);
        assertEquals(List.of(1), runs);
        // Once resetAll has run the entry and nothing is queued, the task with 1 clears the
        // wakeup.
        new WorkerTask(w, 1).run();
        assertNull(w.nextWakeup);
    }
}
