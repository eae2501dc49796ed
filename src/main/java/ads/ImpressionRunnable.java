/*
 * Records one ad impression. It runs four steps in order: it updates the slot's last impression
 * time, sends a type 1 report with the captured timestamp, revenue and request, fires the
 * impression beacon, and then tells the ad's callback. Only the last step is skipped when the
 * dispatcher is destroyed. The ad type comes from the AdEventHandler kind stored in the holder's
 * nativeRef.
 */
package ads;

import android.util.Log;

import beacon.BeaconInfo;
import beacon.BeaconType;

import callback.AdCallback;

import slot.SlotConfig;

import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;

public final class ImpressionRunnable implements Runnable {
    public final AdDispatcher dispatcher;
    /**
     * Carried into the report and unrelated to lastImpressionTime, which takes the wall clock when
     * the runnable runs.
     */
    public final long timestamp;
    public final double revenueMicros;
    public final BeaconInfo adRequest;

    public ImpressionRunnable(AdDispatcher dispatcher, long timestamp, double revenueMicros, BeaconInfo request) {
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
        this.revenueMicros = revenueMicros;
        this.adRequest = request;
    }

    @Override
    public final void run() {
        AdDispatcher dispatcher = this.dispatcher;
        long timestamp = this.timestamp;
        double revenueMicros = this.revenueMicros;
        BeaconInfo request = this.adRequest;
        SlotConfig config = dispatcher.config;
        long currentTimeMillis = System.currentTimeMillis();
        // The write holds the config's monitor, so readers that lock the same config see a
        // complete value.
        synchronized (config) {
            config.lastImpressionTime = currentTimeMillis;
        }
        // No parameter map is passed, so the report's parameters stay null.
        dispatcher.sendReport(1, timestamp, revenueMicros, request, null);
        // The impression beacon obeys fireBeacon's once-per-dispatcher rule unless its type is
        // repeatable.
        dispatcher.fireBeacon(BeaconType.IMPRESSION);
        if (!dispatcher.isDestroyed) {
            AdEventHandler event = (AdEventHandler) dispatcher.callbackHolder.nativeRef.get();
            if (event != null) {
                int kind = event.eventType;
                Object target = event.target;
                // Same kind mapping as ClickRunnable: 0 banner, 1 interstitial, 2 rewarded, any
                // other value native.
                switch (kind) {
                    case 0: {
                        AdListenerHolder bannerAd = (AdListenerHolder) target;
                        Log.d(AdListenerHolder.TAG, "Line banner ad recorded an impression.");
                        AdCallback callback = bannerAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    case 1: {
                        LineInterstitialAd interstitialAd = (LineInterstitialAd) target;
                        Log.d(LineInterstitialAd.TAG, "Line interstitial ad recorded an impression.");
                        AdCallback callback = interstitialAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    case 2: {
                        AdEventMonitor rewardedAd = (AdEventMonitor) target;
                        Log.d(AdEventMonitor.TAG, "Line rewarded ad recorded an impression.");
                        AdCallback callback = rewardedAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    default: {
                        FiveNativeAdLoader nativeAd = (FiveNativeAdLoader) target;
                        Log.d(FiveNativeAdLoader.TAG, "Line native ad recorded an impression.");
                        AdCallback callback = nativeAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                }
            }
        }
    }
}
