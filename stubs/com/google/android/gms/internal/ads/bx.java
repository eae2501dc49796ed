// Stand-in for the Google Mobile Ads SDK's internal class bx, a dependency handed between its providers (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public class bx {
}
