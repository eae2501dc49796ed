// Stand-in for the Google Mobile Ads SDK's internal class vp0, a dependency handed between its providers (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public class vp0 {
}
