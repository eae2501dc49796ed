// Stand-in for the Google Mobile Ads SDK's internal class br, the mediation adapter creator (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class br {
}
