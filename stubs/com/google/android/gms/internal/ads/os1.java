// Stand-in for the Google Mobile Ads SDK's internal class os1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Listener bound to a player; c is the player (qs1). */
public final class os1 {
    public final Object c;

    public os1(Object c) {
        this.c = c;
    }
}
