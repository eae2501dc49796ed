/*
 * Banner ad callbacks, adding only a notice for leaving the application.
 */
package callback;

public interface BannerAdCallback extends AdCallback {
    void onAdLeftApplication();
}
