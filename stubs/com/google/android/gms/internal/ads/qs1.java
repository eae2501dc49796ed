// Stand-in for the Google Mobile Ads SDK's internal class qs1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Player wrapper; a.B is its event dispatcher. */
public final class qs1 {
    public final Inner a;

    public qs1(Inner a) {
        this.a = a;
    }

    public static final class Inner {
        public final td1 B;

        public Inner(td1 B) {
            this.B = B;
        }
    }
}
