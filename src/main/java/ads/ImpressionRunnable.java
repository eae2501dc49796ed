package ads;

import android.util.Log;

import beacon.BeaconInfo;
import beacon.BeaconType;

import callback.AdCallback;

import config.SlotConfig;

import mediation.BannerAdapter;
import mediation.InterstitialAdapter;
import mediation.NativeAdapter;
import mediation.RewardedAdapter;

/**
 * Records one impression in a fixed order: store the time, send report type 1, fire the impression
 * beacon, then notify the adapter.
 */
public final class ImpressionRunnable implements Runnable {
    public final AdDispatcher dispatcher;
    public final long timestamp;
    public final double revenueMicros;
    public final BeaconInfo adRequest;

    public ImpressionRunnable(AdDispatcher dispatcher, long j, double d, BeaconInfo request) {
        this.dispatcher = dispatcher;
        this.timestamp = j;
        this.revenueMicros = d;
        this.adRequest = request;
    }

    @Override
    public final void run() {
        AdDispatcher dispatcher = this.dispatcher;
        long j = this.timestamp;
        double d = this.revenueMicros;
        BeaconInfo request = this.adRequest;
        SlotConfig config = dispatcher.config;
        // The stored time is the wall clock when this runs, not the timestamp passed in. That
        // timestamp only goes into the report.
        long currentTimeMillis = System.currentTimeMillis();
        // Written under the config lock so code synchronizing on the same config sees the new
        // value.
        synchronized (config) {
            config.lastImpressionTime = currentTimeMillis;
        }
        // The report and beacon go out even after destroy. Only the adapter callback is gated by
        // isDestroyed.
        dispatcher.sendReport(1, j, d, request, null);
        // A non-repeatable IMPRESSION type fires only once per dispatcher, so later impressions
        // still report but add no beacon.
        dispatcher.fireBeacon(BeaconType.IMPRESSION);
        if (!dispatcher.isDestroyed) {
            AdEventTarget event = (AdEventTarget) dispatcher.callbackHolder.nativeRef.get();
            if (event != null) {
                int kind = event.kind;
                Object target = event.target;
                // Kind 0 is banner, 1 interstitial, 2 rewarded, and anything else native. The
                // target must be that adapter type or the cast throws.
                switch (kind) {
                    case 0: {
                        BannerAdapter bannerAd = (BannerAdapter) target;
                        Log.d(BannerAdapter.TAG, "Line banner ad recorded an impression.");
                        AdCallback callback = bannerAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    case 1: {
                        InterstitialAdapter interstitialAd = (InterstitialAdapter) target;
                        Log.d(InterstitialAdapter.TAG, "Line interstitial ad recorded an impression.");
                        AdCallback callback = interstitialAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    case 2: {
                        RewardedAdapter rewardedAd = (RewardedAdapter) target;
                        Log.d(RewardedAdapter.TAG, "Line rewarded ad recorded an impression.");
                        AdCallback callback = rewardedAd.callback;
                        if (callback != null) {
                            callback.reportAdImpression();
                        }
                        break;
                    }
                    default: {
                        NativeAdapter nativeAd = (NativeAdapter) target;
                        Log.d(NativeAdapter.TAG, "Line native ad recorded an impression.");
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
