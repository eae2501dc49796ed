package v8;

/** A native ad's callback: c, its video completed. */
public interface NativeAdEventCallback {
    void onVideoCompleted();
}
