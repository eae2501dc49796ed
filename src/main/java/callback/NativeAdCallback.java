/*
 * Native ad callbacks, adding only the leave-application notice.
 */
package callback;

public interface NativeAdCallback extends AdCallback {
    void onAdLeftApplication();
}
