package webview;

import android.util.Log;

/**
 * Told the outcome of asking the Dart side to drop its strong reference to instance {@code id}.
 * Kind 0 logs a failure.
 */
public final class RemoveReferenceCallback {
    public final int kind;
    public final long id;

    public RemoveReferenceCallback(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    /** error is null on success. */
    public void onResult(Throwable error) {
        if (error != null) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + id, error);
        }
    }
}
