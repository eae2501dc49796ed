// Stand-in for the Google Mobile Ads SDK's internal class np0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Log tag holder. */
public final class np0 {
    public static final String a = "ExoPlayerImpl";
}
