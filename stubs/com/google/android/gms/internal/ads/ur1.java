// Stand-in for the Google Mobile Ads SDK's internal interface ur1, a provider of one value (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public interface ur1 {
    Object l();
}
