/*
 * Fetches an image with HttpURLConnection and decodes it to a Bitmap on a static daemon thread
 * that every loader shares, so loads run one at a time in call order. A success posts a
 * TaskRunnable of kind 25 with the bitmap to the main handler, and any failure posts kind 24 with
 * a SessionHolder.
 */
package controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdResponse;
import app.tasks2.TaskRunnable;
import session.SessionHolder;

/**
 * Loads an ad's images from their URLs on a background thread. The decoded bitmap goes to the
 * callback on the main thread; a failed load goes to its onSession with the error.
 */
public final class ImageLoader {
    /**
     * Static, so a slow download holds up every later load from any loader.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AdImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Loads the image at url; the outcome goes to callback. */
    public void load(String url, ImageCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // This call sends the request; any status but 200, even 206, fails with the
                    // status and URL.
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        fail(callback, new SessionHolder(AdResponse.HTTP_CLIENT_UNEXPECTED_STATUS_CODE,
                                "status " + status + " for " + url, null, 0));
                        return;
                    }
                    Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        // decodeStream returns null rather than throwing when the data isn't an
                        // image; the check below handles that.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    if (bitmap == null) {
                        fail(callback, new SessionHolder(AdResponse.HTTP_CLIENT_READ_EXCEPTION,
                                "not an image: " + url, null, 0));
                        return;
                    }
                    mainHandler.post(new TaskRunnable(25, callback, bitmap));
                } finally {
                    // Runs on every path, including the early returns after fail.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Also catches a malformed URL and read errors; the message passed on may be null.
                fail(callback, new SessionHolder(AdResponse.HTTP_CLIENT_READ_EXCEPTION, e.getMessage(), e, 0));
            }
        });
    }

    /**
     * Called from the worker thread; the error reaches the callback only through the main handler.
     */
    private void fail(ImageCallback callback, SessionHolder error) {
        mainHandler.post(new TaskRunnable(24, callback, error));
    }
}
