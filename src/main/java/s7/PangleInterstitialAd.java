package s7;

import callback.InterstitialAdCallback;

/** A loaded Pangle interstitial ad; its events go to {@link #interstitialAdCallback} once the load was reported. */
public final class PangleInterstitialAd {
    public InterstitialAdCallback interstitialAdCallback;
}
