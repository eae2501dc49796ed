package ads.mediation;

import android.content.Context;
import android.util.Log;

import ads.AdCallbackHolder;
import ads.AdEventHandler;
import ads.AdPlaybackEvent;
import ads.controller.AdLoader;
import ads.controller.AdSlot;
import ads.controller.AdSlotListener;
import ads.controller.AdViewHost;
import callback.RewardedAdCallback;
import v8.AdCallback;

/**
 * Line rewarded ad adapter. Reports the slot's load result to {@link #errorSink}; once loaded,
 * the returned {@link #callback} receives the ad's events (opened, reward, video, closed).
 */
public final class AdEventMonitor implements AdSlotListener, v8.ShowableAd {
    public static final String TAG = AdEventMonitor.class.getSimpleName();
    public final String applicationId;
    public final String slotId;
    public final String bidResponse;
    public final String watermark;
    public final AdCallback errorSink;
    public final Context context;
    /** The rewarded ad slot; must be set before it loads or is shown. */
    public AdLoader rewardedAd;
    public RewardedAdCallback callback;

    public AdEventMonitor(String applicationId, String slotId, String bidResponse, String watermark,
            AdCallback errorSink, Context context) {
        this.applicationId = applicationId;
        this.slotId = slotId;
        this.bidResponse = bidResponse;
        this.watermark = watermark;
        this.errorSink = errorSink;
        this.context = context;
    }

    /** Shows the loaded ad; without a loaded controller the display error 6 is reported instead. */
    @Override
    public void showAd(Context context) {
        AdViewHost controller;
        synchronized (rewardedAd.lock) {
            controller = rewardedAd.controller;
        }
        if (controller == null) {
            AdEventHandler handler = (AdEventHandler) rewardedAd.session.nativeRef.get();
            if (handler != null) {
                handler.onAdDisplayError(6);
            }
            Log.e(AdLoader.TAG, "Invalid state, showAd is ignored.");
            return;
        }
        controller.show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSlotLoaded(AdSlot slot) {
        Log.d(TAG, "Finished loading Line Rewarded Ad for slotId: " + slot.getSlotId());
        callback = (RewardedAdCallback) errorSink.onSuccess(this);
        AdCallbackHolder holder = rewardedAd.session;
        holder.nativeRef.set(new AdEventHandler(this, rewardedAd, 2));
        holder.adRef.set(new AdPlaybackEvent(this, rewardedAd, 1));
    }

    @Override
    public void onSlotError(AdSlot slot, int errorCode) {
        AdListenerHolder.reportLoadError(TAG, errorSink, errorCode);
    }
}
