package cache;

import android.os.Handler;

import java.util.ArrayList;

import adconfig.AuxiliaryResource;
import app.core.AuxiliaryResourceDownloadManager;
import download.DownloadClient;
import localcache.CacheEntry;
import runtime.DownloadContext;
import session.SessionHolder;

/**
 * The download of one resource for every request that needs it. When it ends early the requests
 * get the resource back; either way the manager, on its own thread, frees the task's slot and goes on.
 */
public final class DownloadTask {
    public final Object lock = new Object();
    public final AuxiliaryResource resource;
    public final CacheEntry entry;
    public final ArrayList<DownloadRequest> requests = new ArrayList<>();
    public final DownloadContext downloadContext;
    public final AuxiliaryResourceDownloadManager manager;
    /** Set under lock once the download has started. */
    public DownloadClient client;
    public boolean stopRequested;
    public int downloadedBytes;
    /** Why the task failed, null while it has not. */
    public SessionHolder error;

    public DownloadTask(AuxiliaryResource resource, CacheEntry entry, DownloadRequest request,
            DownloadContext downloadContext, AuxiliaryResourceDownloadManager manager) {
        this.resource = resource;
        this.entry = entry;
        this.requests.add(request);
        this.downloadContext = downloadContext;
        this.manager = manager;
    }

    /** A failed download: each request retries the resource after its backoff. */
    public void fail(SessionHolder error) {
        synchronized (lock) {
            this.error = error;
        }
        end(true);
    }

    /** A stopped download: each request waits for the resource again, with no retry counted. */
    public void stopped() {
        end(false);
    }

    /** A finished download: the manager frees the task's slot and starts the next resource. */
    public void finished() {
        ((Handler) manager.handler).post(() -> manager.scheduleNext(this));
    }

    private void end(boolean failed) {
        // Posted, never run in place: the manager adds a new task to its active list only after
        // starting it, and a finished task must already be there to give its slot back.
        ((Handler) manager.handler).post(() -> {
            for (DownloadRequest request : requests) {
                request.started.remove(resource);
                request.remaining.addFirst(resource);
                if (request.queue == null) {
                    continue;
                }
                if (failed) {
                    request.queue.retry(request);
                } else if (!((java.util.ArrayDeque) request.queue.pending).contains(request)) {
                    ((java.util.ArrayDeque) request.queue.pending).addLast(request);
                }
            }
            manager.scheduleNext(this);
        });
    }
}
