// Stand-in for the Google Mobile Ads SDK's bundled media-load data, obfuscated xx1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class xx1 {
    /** The type of data loaded (a track type). */
    public final int a;

    public xx1(int a) {
        this.a = a;
    }
}
