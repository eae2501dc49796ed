/*
 * Runnable that turns one playback event, chosen by eventType, into reports, tracking beacons and
 * listener calls on an AdDispatcher. Each report uses a fixed code together with the stored
 * timestamp and volume. Listeners are fetched through references in the dispatcher's
 * callbackHolder whose get() may return null, so each call is skipped when nothing is there. Most
 * listener calls are also skipped once the dispatcher is destroyed. Several cases update
 * dispatcher fields (state, rewardGranted, viewCompleted), and the two flags keep repeated events
 * from being reported twice.
 */
package ads;

import android.util.Log;

import callback.RewardedAdCallback;

import controller.PlaybackStates;

import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;

import beacon.BeaconType;

/**
 * Represents an async task that dispatches ad events to interested listeners.
 */
public final class AdPlaybackTask implements Runnable {

    /**
     * Selects the case in run; values 0 through 8 have their own branches and any other value
     * falls to the view-completed branch.
     */
    public final int eventType;
    /**
     * The dispatcher that receives the reports and beacons and holds the flags, state and listener
     * references read here.
     */
    public final AdDispatcher ad;
    /**
     * timestamp and volume are passed unchanged to every sendReport call.
     */
    public final long timestamp;
    public final double volume;

    public AdPlaybackTask(AdDispatcher ad, long timestamp, double volume, int eventType) {
        this.eventType = eventType;
        this.ad = ad;
        this.timestamp = timestamp;
        this.volume = volume;
    }

    @Override
    public final void run() {
        switch (eventType) {
            // Reports code 9 and fires a REWIND beacon, calls onAdPlayed on the handler, then sets
            // state to 3 whether or not anyone was notified.
            case 0: {
                ad.sendReport(9, timestamp, volume, null, null);
                ad.fireBeacon(BeaconType.REWIND);
                // With isDestroyed set, events are still reported and tracked but no
                // listener is called.
                if (!ad.isDestroyed) {
                    AdEventHandler handler = (AdEventHandler) ad.callbackHolder.nativeRef.get();
                    if (handler != null) {
                        handler.onAdPlayed();
                    }
                }
                // Set after the notification, so anything that reads state during onAdPlayed still
                // sees the previous value.
                ad.state = 3;
                return;
            }
            case 1: {
                // Grants the reward at most once per dispatcher: rewardGranted is set before the
                // report and the callback, so a second case-1 run does nothing. A destroyed
                // dispatcher grants nothing and leaves the flag false.
                if (!ad.isDestroyed && !ad.rewardGranted) {
                    ad.rewardGranted = true;
                    ad.sendReport(19, timestamp, volume, null, null);
                    AdPlaybackEvent playbackEvent = (AdPlaybackEvent) ad.callbackHolder.adRef.get();
                    if (playbackEvent != null) {
                        // Type 0 ignores the reward; any other type casts target to AdEventMonitor
                        // and calls onUserEarnedReward when a callback is set.
                        switch (playbackEvent.eventType) {
                            case 0:
                                break;
                            default: {
                                AdEventMonitor rewardedAd = (AdEventMonitor) playbackEvent.target;
                                Log.d(AdEventMonitor.TAG, "Line rewarded ad user earned reward");
                                RewardedAdCallback rewardedCallback = rewardedAd.callback;
                                if (rewardedCallback != null) {
                                    rewardedCallback.onUserEarnedReward();
                                }
                                break;
                            }
                        }
                    }
                }
                return;
            }
            // Cases 2 and 4 only report code 6 and fire a CLOSE beacon. Case 3 does the same and
            // then calls the listener held in unusedRef without checking isDestroyed.
            case 2:
                ad.sendReport(6, timestamp, volume, null, null);
                ad.fireBeacon(BeaconType.CLOSE);
                return;
            case 3: {
                ad.sendReport(6, timestamp, volume, null, null);
                ad.fireBeacon(BeaconType.CLOSE);
                AdEventListener closeListener = (AdEventListener) ad.callbackHolder.unusedRef.get();
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                return;
            }
            case 4:
                ad.sendReport(6, timestamp, volume, null, null);
                ad.fireBeacon(BeaconType.CLOSE);
                return;
            // Cases 5 and 6 send only a report, with codes 17 and 18, and fire no beacon and call
            // no listener.
            case 5:
                ad.sendReport(17, timestamp, volume, null, null);
                return;
            case 6:
                ad.sendReport(18, timestamp, volume, null, null);
                return;
            // Reports code 7 and fires a PAUSE beacon; the handler is not called, and only a debug
            // log chosen by its type is written.
            case 7: {
                ad.sendReport(7, timestamp, volume, null, null);
                ad.fireBeacon(BeaconType.PAUSE);
                if (!ad.isDestroyed) {
                    AdEventHandler handler = (AdEventHandler) ad.callbackHolder.nativeRef.get();
                    if (handler != null) {
                        switch (handler.eventType) {
                            case 0:
                                Log.d(AdListenerHolder.TAG, "Line banner ad paused");
                                break;
                            case 1:
                                Log.d(LineInterstitialAd.TAG, "Line interstitial video ad paused");
                                break;
                            case 2:
                                Log.d(AdEventMonitor.TAG, "Line rewarded ad paused");
                                break;
                            default:
                                Log.d(FiveNativeAdLoader.TAG, "Line video native ad paused");
                                break;
                        }
                    }
                }
                return;
            }
            case 8: {
                AdCallbackHolder listeners = ad.callbackHolder;
                // PlaybackStates maps state to an index. Index 0 notifies the handler without
                // reporting, index 1 reports code 8 and fires RESUME before notifying, and any
                // other index does neither. For example, a state with index 1 gives one report,
                // one RESUME beacon and one onAdPlayed call, and then state becomes 2 as in every
                // branch.
                int stateIndex = PlaybackStates.ordinalOf(ad.state);
                if (stateIndex != 0) {
                    if (stateIndex == 1) {
                        ad.sendReport(8, timestamp, volume, null, null);
                        ad.fireBeacon(BeaconType.RESUME);
                        if (!ad.isDestroyed) {
                            AdEventHandler handler = (AdEventHandler) listeners.nativeRef.get();
                            if (handler != null) {
                                handler.onAdPlayed();
                            }
                        }
                    }
                } else if (!ad.isDestroyed) {
                    AdEventHandler handler = (AdEventHandler) listeners.nativeRef.get();
                    if (handler != null) {
                        handler.onAdPlayed();
                    }
                }
                ad.state = 2;
                return;
            }
            // Handles any eventType outside 0 to 8 as the ad having been viewed in full.
            default: {
                // The full-view event is reported only once
                if (!ad.viewCompleted) {
                    ad.viewCompleted = true;
                    ad.sendReport(2, timestamp, volume, null, null);
                    ad.fireBeacon(BeaconType.VT_100);
                }
                // The handler is notified on every run, even when the report was already sent
                // earlier; only type 2 reaches a callback, onVideoCompleted.
                if (!ad.isDestroyed) {
                    AdEventHandler handler = (AdEventHandler) ad.callbackHolder.nativeRef.get();
                    if (handler != null) {
                        switch (handler.eventType) {
                            case 0:
                                Log.d(AdListenerHolder.TAG, "Line banner ad viewed");
                                break;
                            case 1:
                                Log.d(LineInterstitialAd.TAG, "Line interstitial video ad viewed");
                                break;
                            case 2: {
                                AdEventMonitor rewardedAd = (AdEventMonitor) handler.target;
                                Log.d(AdEventMonitor.TAG, "Line rewarded video ad viewed");
                                RewardedAdCallback rewardedCallback = rewardedAd.callback;
                                if (rewardedCallback != null) {
                                    rewardedCallback.onVideoCompleted();
                                }
                                break;
                            }
                            default:
                                Log.d(FiveNativeAdLoader.TAG, "Line video native ad viewed");
                                break;
                        }
                    }
                }
            }
        }
    }
}
