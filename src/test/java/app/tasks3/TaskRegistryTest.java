/*
 * Checks that cancelling a task marks the pending group stored under the task's key as cancelled,
 * removes that key from the static registry, and cancels the task itself.
 */
package app.tasks3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.hnj.hnj.hnj.qor.c_2;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskRegistryTest {
    @Test
    public void cancelMarksAndRemovesTheGroupAndCancelsTheTask() {
        AtomicInteger cancels = new AtomicInteger();
        c_2 task = new c_2() {
            public Object uua() {
                return "t1";
            }

            public void dkl() {
                cancels.incrementAndGet();
            }
        };
        PendingTask group = new PendingTask();
        TaskRegistry.tasks.put("t1", group);
        TaskRegistry.cancel(task);
        assertTrue(group.cancelled);
        assertFalse(TaskRegistry.tasks.containsKey("t1"));
        // No group is left under the key, yet this cancel still reaches the task, so the count
        // ends at 2.
        TaskRegistry.cancel(task);
        assertEquals(2, cancels.get());
    }
}
