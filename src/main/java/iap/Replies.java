package iap;

import results.ResultCallback;

/** Hands answers to in-app purchase callbacks. */
public final class Replies {
    private Replies() {
    }

    /** Delivers value as the callback's successful answer. */
    public static void deliver(Object value, ResultCallback callback) {
        callback.success(value);
    }
}
