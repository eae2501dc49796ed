/*
 * Runnable that starts a SchedulerWorker queue pass: mode 0 runs an ordinary pass, and any other
 * mode runs a wakeup pass that first clears nextWakeup.
 */
package app.reporting;

public final class WorkerTask implements Runnable {
    public final int mode;
    public final SchedulerWorker worker;

    public WorkerTask(SchedulerWorker worker, int mode) {
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                worker.processQueue(false);
                break;
            default:
                worker.processQueue(true);
                break;
        }
    }
}
