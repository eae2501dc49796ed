/*
 * Handles click events for an ad slot. Action 0 fires the click beacon through
 * AdDispatcher.fireBeacon. Any other action looks up the AdEventHandler in the holder's nativeRef
 * and reports the click to the callback of the banner, interstitial, rewarded or native ad it
 * targets. Callbacks are skipped once the dispatcher is marked destroyed.
 */
package ads;

import android.util.Log;

import beacon.BeaconType;

import callback.AdCallback;
import callback.BannerAdCallback;
import callback.InterstitialAdCallback;
import callback.NativeAdCallback;

import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;

public final class ClickRunnable implements Runnable {
    public final int action;
    public final AdDispatcher dispatcher;

    public ClickRunnable(AdDispatcher dispatcher, int i) {
        this.action = i;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The click beacon is sent even when the dispatcher is destroyed, since only the
                // callback path checks isDestroyed.
                this.dispatcher.fireBeacon(BeaconType.CLICK_BEACON);
                return;
            default: {
                AdDispatcher dispatcher = this.dispatcher;
                // A destroyed dispatcher gets no callbacks, but the runnable still runs to
                // completion without error.
                if (!dispatcher.isDestroyed) {
                    AdEventHandler event = (AdEventHandler) dispatcher.callbackHolder.nativeRef.get();
                    if (event != null) {
                        int kind = event.eventType;
                        Object target = event.target;
                        // The kind numbers here belong to AdEventHandler and differ from
                        // AdPlaybackEvent, where kind 0 means interstitial. Here 0 is banner, 1
                        // interstitial, 2 rewarded and anything else native, and the target must
                        // be of that type or the cast throws.
                        switch (kind) {
                            case 0: {
                                AdListenerHolder bannerAd = (AdListenerHolder) target;
                                Log.d(AdListenerHolder.TAG, "Line banner ad did record a click.");
                                BannerAdCallback callback = bannerAd.callback;
                                if (callback != null) {
                                    // The click is reported before onAdLeftApplication, in the
                                    // same order for banner, interstitial and native ads.
                                    callback.reportAdClicked();
                                    callback.onAdLeftApplication();
                                }
                                break;
                            }
                            case 1: {
                                LineInterstitialAd interstitialAd = (LineInterstitialAd) target;
                                Log.d(LineInterstitialAd.TAG, "Line interstitial ad did record a click.");
                                InterstitialAdCallback callback = interstitialAd.callback;
                                if (callback != null) {
                                    callback.reportAdClicked();
                                    callback.onAdLeftApplication();
                                }
                                break;
                            }
                            case 2: {
                                AdEventMonitor rewardedAd = (AdEventMonitor) target;
                                Log.d(AdEventMonitor.TAG, "Line rewarded ad did record a click.");
                                AdCallback callback = rewardedAd.callback;
                                if (callback != null) {
                                    // Rewarded ads only report the click and never call
                                    // onAdLeftApplication.
                                    callback.reportAdClicked();
                                }
                                break;
                            }
                            default: {
                                // Any kind above 2, or a negative kind, is treated as a native ad.
                                FiveNativeAdLoader nativeAd = (FiveNativeAdLoader) target;
                                Log.d(FiveNativeAdLoader.TAG, "Line native ad did record a click.");
                                NativeAdCallback callback = nativeAd.callback;
                                if (callback != null) {
                                    callback.reportAdClicked();
                                    callback.onAdLeftApplication();
                                }
                                break;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
