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

    /** Moves the request from pending to retrying and counts the retry. */
    public void retry(DownloadRequest request) {
        request.retryCount++;
        ((ArrayDeque) pending).remove(request);
        ((HashSet) retrying).add(request);
    }

    /** Gives every retrying request another turn: they rejoin pending. */
    public void reset() {
        for (Object request : (HashSet) retrying) {
            if (!((ArrayDeque) pending).contains(request)) {
                ((ArrayDeque) pending).addLast(request);
            }
        }
        ((HashSet) retrying).clear();
    }
}
