package cache;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import download.DownloadClient;
import nativead.NativeAdHandle;
import queue.BackoffQueue;
import request.ResourceRequest;

/** One ad's resources still to cache (remaining), those handed to a task (started) and its retries. */
public final class DownloadRequest {
    public final String id;
    public final ResourceRequest request;
    public final DownloadClient client;
    public final ArrayDeque remaining;
    public final LinkedHashSet started = new LinkedHashSet();
    public final NativeAdHandle callback;
    public int retryCount;
    /** The queue the request waits in; set by BackoffQueue.add. */
    public BackoffQueue queue;

    public DownloadRequest(String id, ResourceRequest request, DownloadClient client, ArrayList resources,
            NativeAdHandle callback) {
        this.id = id;
        this.request = request;
        this.client = client;
        this.remaining = new ArrayDeque(resources);
        this.callback = callback;
    }
}
