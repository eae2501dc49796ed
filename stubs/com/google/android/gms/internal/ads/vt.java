// Stand-in for the Google Mobile Ads SDK's internal class vt, its crash reporter (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class vt {
    private static vt instance;
    /** Reports so far, each "tag: throwable". */
    public final List<String> b = new CopyOnWriteArrayList<>();

    /** The one reporter of the process. */
    public static synchronized vt a(Context context) {
        if (instance == null) {
            instance = new vt();
        }
        return instance;
    }

    /** Records and logs a caught throwable under the tag. */
    public void c(String tag, Throwable thrown) {
        b.add(tag + ": " + thrown);
        Log.w("CrashReporter", tag, thrown);
    }
}
