// Stand-in for the Google Mobile Ads SDK's internal interface or1, a provider factory (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public interface or1 extends ur1 {
}
