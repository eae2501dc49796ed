/*
 * Keeps a process-wide concurrent map of pending tasks; cancel removes the entry under the key
 * uua(), marks it cancelled if one was present, then calls dkl() on the task.
 */
package app.tasks3;

import com.bykv.vk.openvk.hnj.hnj.hnj.qor.c_2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry {
    // The global record of pending tasks
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap<>();

    public static synchronized void cancel(c_2 task) {
        PendingTask group = (PendingTask) tasks.remove(task.uua());
        if (group != null) {
            // Marks it cancelled
            group.cancelled = true;
        }
        task.dkl();
        task.uua();
    }
}
