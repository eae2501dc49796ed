/*
 * Close listener for banner ads: onAdClosed writes one debug log under the AdListenerHolder tag,
 * and the listener keeps the BannerListener it was given.
 */
package ads;

import android.util.Log;

import controller.AdEventSource;
import controller.BannerListener;

import ads.mediation.AdListenerHolder;

/**
 * Listens for when a banner ad is removed.
 */
public final class BannerRemovedListener implements AdEventListener {
    public final BannerListener banner;

    public BannerRemovedListener(BannerListener banner, AdEventSource eventListener) {
        this.banner = banner;
    }

    @Override
    public final void onAdClosed() {
        Log.d(AdListenerHolder.TAG, "Line banner ad removed");
    }
}
