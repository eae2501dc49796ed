// Stand-in for the Pangle SDK's internal interface c_2, a cancellable task with a key (outside code that can't be had here).
package com.bykv.vk.openvk.hnj.hnj.hnj.qor;

public interface c_2 {
    /** The key the task is registered under. */
    Object uua();

    /** Cancels the task's own work. */
    void dkl();
}
