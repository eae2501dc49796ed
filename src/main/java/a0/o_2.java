package a0;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers from API 28. */
public final class o_2 {
    private o_2() {
    }

    /** A handler whose messages are asynchronous (not held by sync barriers). */
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
