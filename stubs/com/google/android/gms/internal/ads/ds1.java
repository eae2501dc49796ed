// Stand-in for the media player's internal decoder-counters class ds1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Decoder counters; callers also use the object as the monitor guarding them. */
public final class ds1 {
    public int a;
    public int b;
}
