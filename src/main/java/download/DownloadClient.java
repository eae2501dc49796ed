package download;

import android.os.HandlerThread;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import adconfig.AuxiliaryResource;
import cache.DownloadTask;
import connection.StreamConnection;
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

    /**
     * The task entry's file, cut to the answer's first byte and appended to: a ranged answer
     * resumes the bytes already there, a whole one starts the file again.
     */
    @Override
    public OutputStream openSink(StreamConnection connection) throws IOException {
        SessionHolder fileRef = task.entry.fileRef;
        FileOutputStream out = new FileOutputStream(new File((File) ((FileStore) fileRef.source).directory, (String) fileRef.name), true);
        out.getChannel().truncate(connection.rangeStart);
        return out;
    }

    /** The whole body is in the file: the entry is complete and the task gives its place back. */
    @Override
    public void finish() {
        super.finish();
        if (end()) {
            synchronized (task.entry.lock) {
                task.entry.complete = true;
            }
            task.finished();
        }
    }

    @Override
    public void fail(SessionHolder error) {
        super.fail(error);
        if (end() && task != null) {
            task.fail(error);
        }
    }

    /** Ends the download: closes the connection, ends the thread and gives the resource back to the task. */
    public void stop() {
        if (!end()) {
            return;
        }
        if (connection instanceof Closeable) {
            try {
                ((Closeable) connection).close();
            } catch (IOException ignored) {
                // the connection is abandoned either way
            }
        }
        if (task != null) {
            task.stopped();
        }
    }

    /** Ends the download once, whichever way: closes the file and quits the thread. False when it had already ended. */
    private boolean end() {
        if (stopped) {
            return false;
        }
        stopped = true;
        if (sink != null) {
            try {
                sink.close();
            } catch (IOException ignored) {
                // what was written stays
            }
        }
        if (thread instanceof HandlerThread) {
            ((HandlerThread) thread).quitSafely();
        }
        return true;
    }
}
