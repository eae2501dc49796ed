// Stand-in for the Google Mobile Ads SDK's internal class ps1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Event carrying one int. */
public final class ps1 {
    public final int a;

    public ps1(int a) {
        this.a = a;
    }
}
