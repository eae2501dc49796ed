package a0;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers from API 28. */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    /** A handler whose messages are asynchronous (not held by sync barriers). */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
