// Stand-in for the Google Mobile Ads SDK's internal class dt1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Player: renderer slots a and analytics collector v. */
public final class dt1 {
    public final Slot[] a;
    public final ju1 v;

    public dt1(Slot[] a, ju1 v) {
        this.a = a;
        this.v = v;
    }

    /** A renderer slot; a.b is its track type. */
    public static final class Slot {
        public final Info a;

        public Slot(Info a) {
            this.a = a;
        }
    }

    public static final class Info {
        public final int b;

        public Info(int b) {
            this.b = b;
        }
    }
}
