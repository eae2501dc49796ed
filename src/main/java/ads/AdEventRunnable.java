/*
 * Delivers full-screen open and close events and the slot-loaded event when run on a handler. The
 * action chosen in the constructor picks what happens. Actions 0 and 1 read the AdPlaybackEvent in
 * the holder's adRef and call the matching callback on the interstitial or rewarded ad it targets.
 * Any other action gives the holder's bridge to the listener in bannerRef.
 * AdCallbackHolder.onAdEvent posts action 2.
 */
package ads;

import android.util.Log;

import callback.AdCallback;

import ads.controller.AdSlotListener;

import ads.mediation.AdEventMonitor;
import ads.mediation.LineInterstitialAd;

public final class AdEventRunnable implements Runnable {
    public final int action;
    public final AdCallbackHolder holder;

    public AdEventRunnable(AdCallbackHolder holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // 0: full-screen ad opened, 1: full-screen ad closed, otherwise: slot loaded
        switch (this.action) {
            case 0: {
                // adRef is read when the runnable runs, not when it is posted, so if it is null by
                // then the open event is dropped without a log.
                AdPlaybackEvent event = (AdPlaybackEvent) this.holder.adRef.get();
                if (event != null) {
                    int kind = event.eventType;
                    AdSlotListener listener = event.target;
                    switch (kind) {
                        // Kind 0 is cast to LineInterstitialAd and every other kind to
                        // AdEventMonitor, so the listener type must match the kind or the cast
                        // throws.
                        case 0: {
                            LineInterstitialAd interstitialAd = (LineInterstitialAd) listener;
                            Log.d(LineInterstitialAd.TAG, "Line interstitial video ad opened");
                            AdCallback callback = interstitialAd.callback;
                            if (callback != null) {
                                // With no callback set, the event only produces the log line.
                                callback.onAdOpened();
                            }
                            break;
                        }
                        default: {
                            AdEventMonitor rewardedAd = (AdEventMonitor) listener;
                            Log.d(AdEventMonitor.TAG, "Line rewarded ad opened");
                            AdCallback callback = rewardedAd.callback;
                            if (callback != null) {
                                callback.onAdOpened();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // Same lookup as the open case. A null adRef drops the close event.
                AdPlaybackEvent event2 = (AdPlaybackEvent) this.holder.adRef.get();
                if (event2 != null) {
                    int kind = event2.eventType;
                    AdSlotListener listener = event2.target;
                    switch (kind) {
                        case 0: {
                            LineInterstitialAd interstitialAd = (LineInterstitialAd) listener;
                            Log.d(LineInterstitialAd.TAG, "Line interstitial ad closed");
                            AdCallback callback = interstitialAd.callback;
                            if (callback != null) {
                                // Close is delivered with the same kind-to-type rule as open, so
                                // kind 0 must still be a LineInterstitialAd.
                                callback.onAdClosed();
                            }
                            break;
                        }
                        default: {
                            AdEventMonitor rewardedAd = (AdEventMonitor) listener;
                            Log.d(AdEventMonitor.TAG, "Line rewarded ad closed");
                            AdCallback callback = rewardedAd.callback;
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                // Reached for any action other than 0 or 1, including the 2 posted by
                // AdCallbackHolder.onAdEvent.
                AdCallbackHolder holder = this.holder;
                AdSlotListener listener = (AdSlotListener) holder.bannerRef.get();
                // If no listener is in bannerRef yet, the loaded event is lost, because nothing
                // retries it.
                if (listener != null) {
                    listener.onSlotLoaded(holder.bridge);
                }
                return;
            }
        }
    }
}
