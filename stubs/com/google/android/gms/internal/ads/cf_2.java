// Stand-in for the Google Mobile Ads SDK's internal class cf_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** An outcome: success flag a, failure cause b, success value c. */
public final class cf_2 {
    public final boolean a;
    public final Object b;
    public final Object c;

    public cf_2(boolean a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
