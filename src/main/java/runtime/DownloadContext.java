package runtime;

import files.FileStore;

/** What a download needs: the store its files are written to. */
public final class DownloadContext {
    public final FileStore store;

    public DownloadContext(FileStore store) {
        this.store = store;
    }
}
