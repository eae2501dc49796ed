package queue;

import java.util.ArrayDeque;
import java.util.HashSet;

import cache.DownloadRequest;

/** Download requests waiting in order (pending) or waiting out a failure (retrying). */
public final class BackoffQueue {
    public final Object pending = new ArrayDeque<DownloadRequest>();
    public final Object retrying = new HashSet<DownloadRequest>();
    /** The first retry delay in ms; each further retry doubles it. */
    public final long baseDelay;

    public BackoffQueue(long baseDelay) {
        this.baseDelay = baseDelay;
    }

    /** Appends the request to pending; it now belongs to this queue. */
    public void add(DownloadRequest request) {
        request.queue = this;
        ((ArrayDeque) pending).addLast(request);
    }

    /** Moves the request from pending to retrying. */
    public void retry(DownloadRequest request) {
        ((ArrayDeque) pending).remove(request);
        ((HashSet) retrying).add(request);
    }

    /**
     * Gives every retrying request another turn, counting it: they rejoin pending. A request's
     * first wait is thus the base delay, and each retry doubles the next one.
     */
    public void reset() {
        for (Object request : (HashSet) retrying) {
            ((DownloadRequest) request).retryCount++;
            if (!((ArrayDeque) pending).contains(request)) {
                ((ArrayDeque) pending).addLast(request);
            }
        }
        ((HashSet) retrying).clear();
    }
}
