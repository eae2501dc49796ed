// Stand-in for the Google Mobile Ads SDK's internal interface pr1, a factory that builds its value from other providers (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public interface pr1 extends or1 {
}
