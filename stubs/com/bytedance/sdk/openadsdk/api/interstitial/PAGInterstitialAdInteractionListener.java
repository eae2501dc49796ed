// Stand-in for the Pangle SDK's PAGInterstitialAdInteractionListener (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Told when a Pangle interstitial ad is shown, clicked and dismissed. */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
