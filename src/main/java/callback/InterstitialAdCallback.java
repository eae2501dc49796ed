/*
 * Interstitial ad callbacks, adding leaving the app and a show failure with its AdError.
 */
package callback;

import errors.AdError;

public interface InterstitialAdCallback extends AdCallback {
    void onAdLeftApplication();

    void onAdFailedToShow(AdError error);
}
