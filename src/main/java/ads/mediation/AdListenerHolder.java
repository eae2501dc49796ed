package ads.mediation;

import android.content.Context;
import android.util.Log;

import ads.AdCallbackHolder;
import ads.AdEventHandler;
import ads.BannerRemovedListener;
import ads.controller.AdContainerView;
import ads.controller.AdPresenter;
import ads.controller.AdSlot;
import ads.controller.AdSlotListener;
import callback.BannerAdCallback;
import controller.BannerListener;
import errorcodes.ErrorCodes;
import errors.AdError;
import v8.AdCallback;

/**
 * Line banner ad adapter. Reports the slot's load result to {@link #errorSink}; once loaded,
 * the returned {@link #callback} receives the banner's events (impression, click), and its removal
 * is logged.
 */
public final class AdListenerHolder implements AdSlotListener, BannerListener {
    public static final String TAG = AdListenerHolder.class.getSimpleName();
    public final String applicationId;
    public final String slotId;
    public final String bidResponse;
    public final String watermark;
    public final AdCallback errorSink;
    public final Context context;
    /** The banner slot; must be set before it loads. */
    public AdPresenter bannerAd;
    public BannerAdCallback callback;

    public AdListenerHolder(String applicationId, String slotId, String bidResponse, String watermark,
            AdCallback errorSink, Context context) {
        this.applicationId = applicationId;
        this.slotId = slotId;
        this.bidResponse = bidResponse;
        this.watermark = watermark;
        this.errorSink = errorSink;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSlotLoaded(AdSlot slot) {
        Log.d(TAG, "Finished loading Line Banner Ad for slotId: " + slot.getSlotId());
        callback = (BannerAdCallback) errorSink.onSuccess(this);
        AdCallbackHolder holder = (AdCallbackHolder) bannerAd.session;
        holder.nativeRef.set(new AdEventHandler(this, bannerAd, 0));
        holder.unusedRef.set(new BannerRemovedListener(this, (AdContainerView) bannerAd.adView));
    }

    @Override
    public void onSlotError(AdSlot slot, int errorCode) {
        reportLoadError(TAG, errorSink, errorCode);
    }

    /** A load error (0 throws: no code) is logged and sent to the sink in the five_corp domain. */
    static void reportLoadError(String tag, AdCallback errorSink, int errorCode) {
        if (errorCode == 0) {
            throw new NullPointerException();
        }
        String message = ErrorCodes.message(errorCode);
        Log.w(tag, message);
        errorSink.onFailure(new AdError(ErrorCodes.code(errorCode), message, "com.five_corp.ad", null));
    }
}
