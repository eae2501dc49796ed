// Stand-in for the Google Mobile Ads Pangle mediation adapter (outside code that can't be had here).
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = PangleMediationAdapter.class.getSimpleName();
}
