// Stand-in for the Google Mobile Ads SDK's internal class tr1, its provider null check (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class tr1 {
    private tr1() {
    }

    /** Returns the value; a null one throws NullPointerException. */
    public static Object c(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
