package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import ads.AdSessionClient;
import logging.ErrorLogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What an overlay's taps act on: the sessions a click or a pause toggle goes to, closing the ad,
 * opening links and reporting errors.
 */
public final class OverlayHub {
    public final Context context;
    public final List<AdSessionClient> clickSessions = new CopyOnWriteArrayList<>();
    public final List<AdSessionClient> toggleSessions = new CopyOnWriteArrayList<>();
    /** Reported errors, oldest first. */
    public final List<ErrorLogUtil> errors = new CopyOnWriteArrayList<>();
    /** Run when the overlay closes; may be null. */
    public Runnable onClose;
    public boolean closed;

    public OverlayHub(Context context) {
        this.context = context;
    }

    /** Closes once: later calls do nothing. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (onClose != null) {
            onClose.run();
        }
    }

    /** Opens the URL in a browser, as a new task; no app to open it is reported as an error. */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            reportError(ErrorLogUtil.fromThrowable(e));
        }
    }

    /** Keeps the record and logs its message. */
    public void reportError(ErrorLogUtil error) {
        errors.add(error);
        Log.e("OverlayHub", error.message);
    }
}
