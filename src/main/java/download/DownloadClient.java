package download;

import android.os.HandlerThread;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

import adconfig.AuxiliaryResource;
import cache.DownloadTask;
import files.FileStore;
import localcache.CacheEntry;
import session.SessionHolder;

/**
 * Two roles. As the cache client it keeps one CacheEntry per resource key in store, guarded by
 * shared. As a task's HTTP client (source = the resource, shared = the task's DownloadContext) it
 * downloads on its own HandlerThread and reports to task.
 */
public final class DownloadClient extends RangeDownloader {
    public Object shared = new Object();
    public FileStore store;
    public final HashMap<String, CacheEntry> entries = new HashMap<>();
    public DownloadTask task;
    public Object thread;
    public boolean stopped;

    public DownloadClient() {
    }

    public DownloadClient(FileStore store) {
        this.store = store;
    }

    /** The entry for the resource, made on first use. Callers hold shared. */
    public CacheEntry entryFor(AuxiliaryResource resource) {
        CacheEntry entry = entries.get(resource.key);
        if (entry == null) {
            entry = new CacheEntry(new SessionHolder(store, resource.key.replaceAll("[^A-Za-z0-9._-]", "_")));
            entries.put(resource.key, entry);
        }
        return entry;
    }

    @Override
    public void fail(SessionHolder error) {
        super.fail(error);
        if (task != null) {
            task.fail(error);
        }
    }

    /** Ends the download: closes the connection, ends the thread and gives the resource back to the task. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (connection instanceof Closeable) {
            try {
                ((Closeable) connection).close();
            } catch (IOException ignored) {
                // the connection is abandoned either way
            }
        }
        if (thread instanceof HandlerThread) {
            ((HandlerThread) thread).quitSafely();
        }
        if (task != null) {
            task.stopped();
        }
    }
}
