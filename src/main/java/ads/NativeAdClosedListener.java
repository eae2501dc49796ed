/*
 * Close listener for native ads whose onAdClosed writes one debug log under the FiveNativeAdLoader
 * tag and does nothing else.
 */
package ads;

import android.util.Log;

import ads.controller.AdPresenter;

import ads.mediation.FiveNativeAdLoader;

/**
 * Listens for when a native ad is closed.
 */
public final class NativeAdClosedListener implements AdEventListener {
    public NativeAdClosedListener(FiveNativeAdLoader fiveAdNative, AdPresenter adPresenter) {
    }

    @Override
    public final void onAdClosed() {
        Log.d(FiveNativeAdLoader.TAG, "Line native ad closed");
    }
}
