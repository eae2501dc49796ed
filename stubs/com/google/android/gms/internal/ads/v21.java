// Stand-in for the Google Mobile Ads SDK's internal class v21 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Assertions. */
public final class v21 {
    /** Throws IllegalStateException when the condition is false. */
    public static void M(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
