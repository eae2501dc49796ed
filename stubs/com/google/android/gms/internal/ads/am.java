// Stand-in for the Google Mobile Ads SDK's internal class am, a settable flag (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class am {
    /** Initialise on a background thread. */
    public static final am a = new am(Boolean.FALSE);
    /** Initialise on the thread pool. */
    public static final am b = new am(Boolean.FALSE);

    /** The flag's current value. */
    public volatile Object c;

    public am(Object c) {
        this.c = c;
    }

    public Object r() {
        return c;
    }
}
