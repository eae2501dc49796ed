// Stand-in for the Google Mobile Ads SDK's internal class pw1, a countdown of pending parts (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** b: lock; k: parts still pending; l: already finished; m: the failure; a(): all parts are in. */
public class pw1 {
    public final Object b = new Object();
    public int k;
    public boolean l;
    public Exception m;
    public Runnable onComplete;

    public pw1(int k, Runnable onComplete) {
        this.k = k;
        this.onComplete = onComplete;
    }

    public void a() {
        l = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
