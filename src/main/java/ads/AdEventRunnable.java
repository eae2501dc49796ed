package ads;

import android.util.Log;

import callback.AdCallback;

import ads.controller.AdSlotListener;

import mediation.InterstitialAdapter;
import mediation.RewardedAdapter;

/**
 * Runs one ad event on the thread it is posted to. Opened and closed events go to the listener in
 * adRef, and the slot-loaded event goes to the one in bannerRef.
 */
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
                // adRef is empty until something sets it. A null result drops the event without
                // logging.
                FullScreenEventTarget event = (FullScreenEventTarget) this.holder.adRef.get();
                if (event != null) {
                    int kind = event.kind;
                    AdSlotListener listener = event.listener;
                    switch (kind) {
                        // Kind 0 is cast to InterstitialAdapter and every other kind to
                        // RewardedAdapter, so the listener type must match the kind or the cast
                        // throws.
                        case 0: {
                            InterstitialAdapter interstitialAd = (InterstitialAdapter) listener;
                            Log.d(InterstitialAdapter.TAG, "Line interstitial video ad opened");
                            AdCallback callback = interstitialAd.callback;
                            // With no callback set, the event is only logged.
                            if (callback != null) {
                                callback.onAdOpened();
                            }
                            break;
                        }
                        default: {
                            RewardedAdapter rewardedAd = (RewardedAdapter) listener;
                            Log.d(RewardedAdapter.TAG, "Line rewarded ad opened");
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
                // Same kind-to-adapter rule as the opened case. Only the callback method differs.
                FullScreenEventTarget event2 = (FullScreenEventTarget) this.holder.adRef.get();
                if (event2 != null) {
                    int kind = event2.kind;
                    AdSlotListener listener = event2.listener;
                    switch (kind) {
                        case 0: {
                            InterstitialAdapter interstitialAd = (InterstitialAdapter) listener;
                            Log.d(InterstitialAdapter.TAG, "Line interstitial ad closed");
                            AdCallback callback = interstitialAd.callback;
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                            break;
                        }
                        default: {
                            RewardedAdapter rewardedAd = (RewardedAdapter) listener;
                            Log.d(RewardedAdapter.TAG, "Line rewarded ad closed");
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
                AdCallbackHolder holder = this.holder;
                // Slot-loaded reads bannerRef, not adRef, so it reaches a listener only when
                // bannerRef is set.
                AdSlotListener listener = (AdSlotListener) holder.bannerRef.get();
                if (listener != null) {
                    listener.onSlotLoaded(holder.bridge);
                }
                return;
            }
        }
    }
}
