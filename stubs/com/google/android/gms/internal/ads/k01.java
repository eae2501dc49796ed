// Stand-in for the Google Mobile Ads SDK's internal class k01 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Keeps the last value passed to b. */
public final class k01 {
    public int a;

    public void b(int value) {
        a = value;
    }
}
