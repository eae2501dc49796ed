/*
 * Downloads the extra resources of ad slots with a bounded number of concurrent tasks, using a
 * dedicated handler thread for its own delayed retries. createTask turns a slot's resource list
 * into a DownloadRequest. Requests wait in a primary queue with a 500 ms base back-off and a
 * secondary queue with a 1000 ms base back-off. scheduleNext fills activeTasks up to maxActive and
 * checks the primary queue first on every pass. Requests for a resource that is already
 * downloading join that resource's task, and each new task gets its own HTTP client thread. drain
 * either restarts an idle round or asks stoppable tasks to stop while primary work waits, and
 * scheduled and pendingToken carry this state between calls.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import adinfo.AdHandlerKey;
import adconfig.AuxiliaryResource;
import ads.AdResponse;
import ads.TaskRunnable;
import ads.controller.MediaKind;
import cache.DownloadRequest;
import cache.DownloadTask;
import download.DownloadClient;
import files.FileStore;
import localcache.CacheEntry;
import nativead.NativeAdHandle;
import queue.BackoffQueue;
import request.ResourceRequest;
import runtime.DownloadContext;
import session.SessionHolder;
import slot.SlotConfig;
import tasks.IndexedRunnable;
import worker.ClientRunnable;

import com.google.android.gms.internal.ads.cf_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AuxiliaryResourceDownloadManager {
    public final Object callback;
    public Object client;
    public Object downloader;
    public final Object handler;
    public Object primaryQueue;
    /**
     * Cap that scheduleNext fills activeTasks up to; the download constructor sets it to 3.
     */
    public int maxActive;
    /**
     * Holds the object posted with the latest delayed retry; drain resets it to null.
     */
    public Object pendingToken;
    /**
     * True while a scheduling round is running. drain starts a new round only when this is false,
     * and scheduleNext clears it once nothing is queued or active.
     */
    public boolean scheduled;
    public Object activeTasks;
    public Object secondaryQueue;

    public AuxiliaryResourceDownloadManager(NativeAdHandle nativeAdHandle, DownloadClient client, DownloadContext downloadContext) {
        // Every delayed retry of this manager runs on this thread's looper rather than the
        // caller's.
        HandlerThread handlerThread = new HandlerThread("AuxiliaryResourceCacheDownloadManager");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.callback = nativeAdHandle;
        this.client = client;
        this.downloader = downloadContext;
        this.maxActive = 3;
        this.pendingToken = null;
        this.scheduled = false;
        this.activeTasks = new ArrayList();
        // Each base delay is shifted left by a retry count when scheduleNext posts a retry.
        this.secondaryQueue = new BackoffQueue(1000L);
        this.primaryQueue = new BackoffQueue(500L);
    }

    /**
     * Returns null when the slot behind request.slotRef has been collected, when the slot has no
     * handler key, or when filtering leaves no resources.
     */
    public DownloadRequest createTask(ResourceRequest request) {
        AdHandlerKey adHandlerKey;
        SlotConfig slotConfig = (SlotConfig) ((WeakReference) request.slotRef).get();
        if (slotConfig != null) {
            adHandlerKey = slotConfig.handlerKey;
        } else {
            adHandlerKey = null;
        }
        if (adHandlerKey != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = adHandlerKey.resources.iterator();
            while (it.hasNext()) {
                AuxiliaryResource resource = (AuxiliaryResource) it.next();
                // Keeps every resource except the main one of a MOVIE key whose variant is not 1.
                // For example, a MOVIE with variant 0 drops its main resource, while any other
                // kind, or variant 1, keeps it.
                if (!resource.equals(adHandlerKey.mainResource) || adHandlerKey.mediaKind != MediaKind.MOVIE || adHandlerKey.variant == 1) {
                    arrayList.add(resource);
                }
            }
            if (!arrayList.isEmpty()) {
                return new DownloadRequest(adHandlerKey.identifier, request, (DownloadClient) this.client, arrayList, (NativeAdHandle) this.callback);
            }
            return null;
        }
        return null;
    }

    /**
     * Handles three cases. With no round scheduled, both queues are reset and a round starts. With
     * a round running and an empty primary queue, nothing happens. Otherwise each active task that
     * has no request in state 2 is asked to stop.
     */
    public void drain() {
        this.pendingToken = null;
        if (!this.scheduled || ((ArrayDeque) ((BackoffQueue) this.primaryQueue).pending).isEmpty()) {
            if (!this.scheduled) {
                this.scheduled = true;
                ((BackoffQueue) this.secondaryQueue).reset();
                ((BackoffQueue) this.primaryQueue).reset();
                scheduleNext(null);
                return;
            }
            return;
        }
        Iterator it = ((ArrayList) this.activeTasks).iterator();
        while (it.hasNext()) {
            DownloadTask task = (DownloadTask) it.next();
            boolean stoppable = true;
            Iterator requestIterator = task.requests.iterator();
            while (requestIterator.hasNext()) {
                if (((DownloadRequest) requestIterator.next()).request.state == 2) {
                    stoppable = false;
                    break;
                }
            }
            if (stoppable) {
                DownloadClient taskClient = null;
                // Checking and setting stopRequested under task.lock posts at most one stop per
                // task, even if drain runs again. The client is read under the same lock that
                // scheduleNext assigns it under.
                synchronized (task.lock) {
                    if (!task.stopRequested) {
                        taskClient = task.client;
                        task.stopRequested = true;
                    }
                }
                // taskClient stays null when a stop was already requested or the task has no
                // client yet. Posting at the front of the queue runs the stop before the client's
                // queued work.
                if (taskClient != null) {
                    ((Handler) taskClient.handler).postAtFrontOfQueue(new ClientRunnable(taskClient, 2));
                }
            }
        }
    }

    /**
     * A non-null finishedTask is removed first, freeing a slot. Each pass takes the head request
     * of the primary queue, or of the secondary queue when the primary is empty. It then starts or
     * joins a task for that request's next uncached resource and leaves the request at the head.
     * Once no uncached resource is left, or the slot is gone, the pass removes the request.
     * Example: with no active tasks and a request holding uncached A and B, two passes start tasks
     * for A and B, and the third pass polls the emptied request.
     */
    public void scheduleNext(DownloadTask finishedTask) {
        boolean attached;
        boolean cached;
        BackoffQueue queue;
        SessionHolder startError;
        if (finishedTask != null) {
            ((ArrayList) this.activeTasks).remove(finishedTask);
        }
        while (((ArrayList) this.activeTasks).size() < this.maxActive) {
            if (!((ArrayDeque) ((BackoffQueue) this.primaryQueue).pending).isEmpty()) {
                queue = (BackoffQueue) this.primaryQueue;
            } else if (!((ArrayDeque) ((BackoffQueue) this.secondaryQueue).pending).isEmpty()) {
                queue = (BackoffQueue) this.secondaryQueue;
            } else {
                queue = null;
            }
            if (queue != null) {
                DownloadRequest request = (DownloadRequest) ((ArrayDeque) queue.pending).peekFirst();
                AuxiliaryResource resource = null;
                // If the slot has been collected, no resource is picked, so the request is polled
                // from its queue below.
                if (((WeakReference) request.request.slotRef).get() != null) {
                    // Skip resources that are already fully cached.
                    while (!request.remaining.isEmpty()) {
                        AuxiliaryResource candidate = (AuxiliaryResource) request.remaining.pollFirst();
                        DownloadClient requestClient = request.client;
                        CacheEntry candidateEntry;
                        synchronized (requestClient.shared) {
                            // Entry lookups happen under the client's shared lock, and the entry's
                            // flags are read under the entry's own lock.
                            candidateEntry = requestClient.entryFor(candidate);
                        }
                        synchronized (candidateEntry.lock) {
                            cached = !candidateEntry.deleted && candidateEntry.complete;
                        }
                        if (!cached) {
                            // The picked resource moves from remaining to started. Cached
                            // resources are polled from remaining without being recorded.
                            request.started.add(candidate);
                            resource = candidate;
                            break;
                        }
                    }
                }
                if (resource != null) {
                    attached = false;
                    // When a resource is already downloading, this request is attached to that
                    // task instead of starting a second download.
                    Iterator it = ((ArrayList) this.activeTasks).iterator();
                    while (it.hasNext()) {
                        DownloadTask activeTask = (DownloadTask) it.next();
                        if (activeTask.resource.equals(resource)) {
                            activeTask.requests.add(request);
                            attached = true;
                            break;
                        }
                    }
                    if (!attached) {
                        DownloadClient cacheClient = (DownloadClient) this.client;
                        CacheEntry entry;
                        synchronized (cacheClient.shared) {
                            entry = cacheClient.entryFor(resource);
                        }
                        DownloadTask newTask = new DownloadTask(resource, entry, request, (DownloadContext) this.downloader, this);
                        synchronized (newTask.lock) {
                            // A freshly built task that already has a client is failed with the
                            // start-twice error instead of being started.
                            if (newTask.client != null) {
                                startError = new SessionHolder(AdResponse.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE, null, null, 15);
                            } else {
                                startError = null;
                            }
                        }
                        if (startError != null) {
                            newTask.fail(startError);
                        } else {
                            // Find how many bytes of the resource are already on disk.
                            cf_2 sizeResult = null;
                            synchronized (entry.lock) {
                                if (entry.deleted) {
                                    sizeResult = new cf_2(false, new SessionHolder(AdResponse.LOCAL_CACHE_FILE_GET_DOWNLOADED_FILE_SIZE_BYTE_ALREADY_DELETED, null, null, 15), null);
                                }
                            }
                            if (sizeResult == null) {
                                SessionHolder fileRef = entry.fileRef;
                                // The result's a field flags success, b holds the error and c
                                // holds the answer. A missing file counts as 0 bytes, so the
                                // download starts from the beginning.
                                cf_2 existsResult = ((FileStore) fileRef.source).exists((String) fileRef.name);
                                if (!existsResult.a) {
                                    sizeResult = new cf_2(false, (SessionHolder) existsResult.b, null);
                                } else if ((Boolean) existsResult.c) {
                                    FileStore store = (FileStore) fileRef.source;
                                    String fileName = (String) fileRef.name;
                                    File file = new File((File) store.directory, fileName);
                                    try {
                                        Integer size = (int) file.length();
                                        sizeResult = new cf_2(true, null, size);
                                    } catch (SecurityException e) {
                                        SessionHolder lengthError = new SessionHolder(AdResponse.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION, "File path: " + file.getAbsolutePath(), e, 15);
                                        sizeResult = new cf_2(false, lengthError, null);
                                    }
                                } else {
                                    Integer size = 0;
                                    sizeResult = new cf_2(true, null, size);
                                }
                            }
                            if (!sizeResult.a) {
                                newTask.fail((SessionHolder) sizeResult.b);
                            } else {
                                // The byte count is stored on the task and also passed to the
                                // TaskRunnable posted on the client's own thread.
                                int downloadedBytes = (Integer) sizeResult.c;
                                DownloadContext taskContext = newTask.downloadContext;
                                DownloadClient httpClient = new DownloadClient();
                                httpClient.source = resource;
                                httpClient.task = newTask;
                                httpClient.shared = taskContext;
                                // Each new task gets its own thread named after the resource key.
                                // HandlerThread.getLooper waits until that thread's looper is
                                // ready.
                                Thread thread = new HandlerThread("HttpDownloadClient for " + resource.key);
                                httpClient.thread = thread;
                                thread.start();
                                Looper looper = ((HandlerThread) httpClient.thread).getLooper();
                                httpClient.handler = new Handler(looper);
                                // client is assigned under newTask.lock, the same lock that drain
                                // reads it under.
                                synchronized (newTask.lock) {
                                    newTask.client = httpClient;
                                    newTask.downloadedBytes = downloadedBytes;
                                }
                                ((Handler) httpClient.handler).post(new TaskRunnable(httpClient, downloadedBytes, 3));
                            }
                        }
                        ((ArrayList) this.activeTasks).add(newTask);
                    }
                } else {
                    ((ArrayDeque) queue.pending).pollFirst();
                }
            } else {
                // Reached when both queues are empty. If tasks are still active, the method just
                // returns. If none are active, the round ends and a retry is posted for the
                // primary queue's retry set, or else for the secondary queue's.
                if (((ArrayList) this.activeTasks).size() == 0) {
                    this.scheduled = false;
                    // Retry later: base delay shifted by the lowest retry count, at most 10.
                    if (!((HashSet) ((BackoffQueue) this.primaryQueue).retrying).isEmpty()) {
                        BackoffQueue retryQueue = (BackoffQueue) this.primaryQueue;
                        int retryShift = 10;
                        if (!((HashSet) retryQueue.retrying).isEmpty()) {
                            Iterator retryIterator = ((HashSet) retryQueue.retrying).iterator();
                            while (retryIterator.hasNext()) {
                                retryShift = Math.min(retryShift, ((DownloadRequest) retryIterator.next()).retryCount);
                            }
                        }
                        // Example: a 500 ms base with a lowest retry count of 2 gives 500 << 2 =
                        // 2000 ms. Counts above 10 are capped, so the longest delay is 500 << 10 =
                        // 512000 ms.
                        long delay = retryQueue.baseDelay << retryShift;
                        Object token = new Object();
                        this.pendingToken = token;
                        ((Handler) this.handler).postDelayed(new IndexedRunnable(5, this, token), delay);
                        return;
                    } else if (!((HashSet) ((BackoffQueue) this.secondaryQueue).retrying).isEmpty()) {
                        BackoffQueue retryQueue = (BackoffQueue) this.secondaryQueue;
                        int retryShift = 10;
                        if (!((HashSet) retryQueue.retrying).isEmpty()) {
                            Iterator retryIterator = ((HashSet) retryQueue.retrying).iterator();
                            while (retryIterator.hasNext()) {
                                retryShift = Math.min(retryShift, ((DownloadRequest) retryIterator.next()).retryCount);
                            }
                        }
                        // The secondary queue uses the same computation; a lowest retry count of 1
                        // gives 1000 << 1 = 2000 ms.
                        long delay = retryQueue.baseDelay << retryShift;
                        Object token = new Object();
                        this.pendingToken = token;
                        ((Handler) this.handler).postDelayed(new IndexedRunnable(5, this, token), delay);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Reuses the fields for layout inflation. handler holds the themed context, callback holds its
     * LayoutInflater from the layout_inflater service, and maxActive is -1. The queues,
     * activeTasks, client and downloader stay null.
     */
    public AuxiliaryResourceDownloadManager(ContextThemeWrapper contextThemeWrapper) {
        this.maxActive = -1;
        this.handler = contextThemeWrapper;
        this.callback = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
