// Stand-in for the Google Mobile Ads SDK's internal class v2_2, decoded image metadata (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Image metadata: stored size f x g; displayed width c, height a; rotation d. */
public final class v2_2 {
    public int a;
    public int c;
    public int d;
    public int f;
    public int g;
}
