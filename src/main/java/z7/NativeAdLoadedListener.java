package z7;

import com.google.android.gms.internal.ads.at;

/** Told when a native ad has loaded. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(at nativeAd);
}
