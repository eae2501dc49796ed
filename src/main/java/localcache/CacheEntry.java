package localcache;

import session.SessionHolder;

/** The cache state of one resource file; the flags are read and written under lock. */
public final class CacheEntry {
    public final Object lock = new Object();
    /** The file: a SessionHolder file reference (source = files.FileStore, name = file name). */
    public final SessionHolder fileRef;
    public boolean deleted;
    public boolean complete;

    public CacheEntry(SessionHolder fileRef) {
        this.fileRef = fileRef;
    }
}
