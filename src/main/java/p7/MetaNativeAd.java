package p7;

/** A loaded Meta Audience Network native ad; its events go to {@link #nativeAdCallback} once the load was reported. */
public final class MetaNativeAd {
    public v8.NativeAdEventCallback nativeAdCallback;
}
