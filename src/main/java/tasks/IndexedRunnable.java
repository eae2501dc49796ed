package tasks;

import app.core.AuxiliaryResourceDownloadManager;

/** A posted job; kind picks it. Kind 5: the download manager's retry timer for token. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 5) {
            AuxiliaryResourceDownloadManager manager = (AuxiliaryResourceDownloadManager) target;
            // A timer whose token was replaced or cleared by drain() is stale and does nothing.
            if (manager.pendingToken == arg) {
                manager.drain();
            }
        }
    }
}
