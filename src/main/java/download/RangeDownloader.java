package download;

import connection.StreamConnection;

import java.io.IOException;
import java.io.OutputStream;

import session.SessionHolder;

/**
 * Downloads one source (a media.MediaSource) from a byte offset on its handler's thread
 * (ads.TaskRunnable's default kind). download.DownloadClient extends it, so it stays non-final.
 */
public class RangeDownloader {
    public Object source;
    public Object connection;
    public Object handler;
    /** The error the download failed with, null while none. */
    public SessionHolder error;

    /** Where the body goes, chunk by chunk (stream.DownloadRunnable); null only counts the bytes. */
    public OutputStream sink;
    /** Body bytes received so far. */
    public long received;
    public boolean finished;

    /** The sink for the body of connection, opened before its first chunk; here none (null). */
    public OutputStream openSink(StreamConnection connection) throws IOException {
        return null;
    }

    /** Called on the handler's thread once the whole body has arrived; subclasses also pass it on. */
    public void finish() {
        finished = true;
    }

    /** Records the failure; subclasses also pass it on. */
    public void fail(SessionHolder error) {
        this.error = error;
    }
}
