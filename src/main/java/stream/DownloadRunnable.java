package stream;

import ads.AdResponse;

import android.os.Handler;

import connection.StreamConnection;

import download.DownloadClient;
import download.RangeDownloader;

import java.io.IOException;

import session.SessionHolder;

/**
 * Kind 0 moves the next chunk of the body into the downloader's sink (opened before the first)
 * and posts itself again on the downloader's handler, so other messages (a stop) run between
 * chunks; at the end it calls finish(), and a read or open error fails the download. Any other
 * kind closes the connection.
 */
public final class DownloadRunnable implements Runnable {
    public final RangeDownloader downloader;
    public final int kind;
    private final byte[] buffer = new byte[16384];

    public DownloadRunnable(RangeDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public void run() {
        RangeDownloader d = downloader;
        StreamConnection connection = (StreamConnection) d.connection;
        if (kind != 0 || (d instanceof DownloadClient && ((DownloadClient) d).stopped)) {
            connection.close();
            return;
        }
        try {
            if (d.sink == null && d.received == 0) {
                d.sink = d.openSink(connection);
            }
            int n = connection.input.read(buffer);
            if (n < 0) {
                connection.close();
                if (d.sink != null) {
                    d.sink.close();
                }
                d.finish();
                return;
            }
            if (d.sink != null) {
                d.sink.write(buffer, 0, n);
            }
            d.received += n;
        } catch (IOException e) {
            connection.close();
            d.fail(new SessionHolder(AdResponse.HTTP_CLIENT_READ_EXCEPTION, null, e, 15));
            return;
        }
        ((Handler) d.handler).post(new DownloadRunnable(d, 0));
    }
}
