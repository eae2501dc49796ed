/*
 * Turns display-error and played notifications into behaviour chosen by eventType. Types 0 and the
 * default case only log. Type 1 treats target as a LineInterstitialAd and type 2 as an
 * AdEventMonitor, and both forward show failures to their callbacks. On the error path, ErrorCodes
 * turns the raw code into a numeric code and a name, which are wrapped in an AdError with a fixed
 * source string and logged before the callback is notified. AdPlaybackTask fetches these handlers
 * from the dispatcher's callbackHolder and calls onAdPlayed on them.
 */
package ads;

import android.util.Log;

import java.util.Arrays;

import callback.InterstitialAdCallback;
import callback.RewardedAdCallback;

import ads.controller.AdSlot;

import errors.AdError;

import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;

import errorcodes.ErrorCodes;

/**
 * Handles ad playback and display error notifications for the different ad types.
 */
public final class AdEventHandler {

    /**
     * Selects the branch in both methods (0, 1, 2 or any other value) and so also decides which
     * class target is cast to.
     */
    public final int eventType;
    /**
     * Cast to LineInterstitialAd for type 1 and to AdEventMonitor for type 2 wherever a method
     * needs its callback, so a target of the wrong class fails with ClassCastException at that
     * point.
     */
    public final Object target;

    public AdEventHandler(Object listener, AdSlot adSlot, int eventType) {
        this.eventType = eventType;
        this.target = listener;
    }

    /**
     * Every branch requires a nonzero errorCode; zero reaches throw null, which raises a
     * NullPointerException before anything is logged or any callback runs.
     */
    public final void onAdDisplayError(int errorCode) {
        switch (eventType) {
            case 0: {
                if (errorCode == 0) {
                    throw null;
                }

                Log.w(AdListenerHolder.TAG, "There was an error displaying the ad.");
            }return;
            case 1: {
                LineInterstitialAd lineInterstitialAd = (LineInterstitialAd) target;

                if (errorCode == 0) {
                    throw null;
                }

                // The numeric code goes into the AdError, while the name appears only in the
                // message text; Arrays.copyOf merely copies the one-element argument array passed
                // to String.format.
                int error = ErrorCodes.code(errorCode);
                String codeString = ErrorCodes.name(errorCode);
                String errorMessage = String.format("FiveAd SDK could not show ad with error with code %s.", Arrays.copyOf(new Object[]{codeString}, 1));
                AdError adError = new AdError(error, errorMessage, "com.five_corp.ad", null);
                Log.w(LineInterstitialAd.TAG, errorMessage);
                InterstitialAdCallback interstitialCallback = lineInterstitialAd.callback;
                // With no callback set, the failure is only logged.
                if (interstitialCallback != null) {
                    interstitialCallback.onAdFailedToShow(adError);
                }
            }return;
            case 2: {
                AdEventMonitor videoPlaybackMonitor = (AdEventMonitor) target;

                if (errorCode == 0) {
                    throw null;
                }

                int error = ErrorCodes.code(errorCode);
                String codeString = ErrorCodes.name(errorCode);
                String errorMessage = String.format("FiveAd SDK could not show ad with error with code %s.", Arrays.copyOf(new Object[]{codeString}, 1));
                AdError adError = new AdError(error, errorMessage, "com.five_corp.ad", null);
                Log.w(AdEventMonitor.TAG, errorMessage);
                RewardedAdCallback rewardedCallback = videoPlaybackMonitor.callback;
                if (rewardedCallback != null) {
                    rewardedCallback.onAdFailedToShow(adError);
                }
            }return;
            default: {
                if (errorCode == 0) {
                    throw null;
                }

                Log.w(FiveNativeAdLoader.TAG, "There was an error displaying the ad.");
            }
        }
    }

    /**
     * Only type 2 reaches a callback (onVideoStarted, when one is set); the other types just write
     * a debug log.
     */
    public final void onAdPlayed() {
        switch (eventType) {
            case 0: {
                Log.d(AdListenerHolder.TAG, "Line banner ad played");
            }return;
            case 1: {
                Log.d(LineInterstitialAd.TAG, "Line interstitial video ad played");
            }return;
            case 2: {
                AdEventMonitor videoPlaybackMonitor = (AdEventMonitor) target;
                Log.d(AdEventMonitor.TAG, "Line rewarded ad played");
                RewardedAdCallback rewardedCallback = videoPlaybackMonitor.callback;
                if (rewardedCallback != null) {
                    rewardedCallback.onVideoStarted();
                }
            }return;
            default:
                Log.d(FiveNativeAdLoader.TAG, "Line video native ad start");
        }
    }
}
