// Stand-in for the Google Mobile Ads SDK's internal class jf_2, the signal callbacks of one ad source (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Signal callbacks: the collected signal or the failure goes to the callback {@link #b} (an ms). */
public class jf_2 implements x8.SignalCallback, appopen.AdHandle {
    public final Object b;

    public jf_2(Object callback) {
        this.b = callback;
    }
}
