/*
 * Rewarded ad callbacks, adding show failure, video start and completion, and the earned reward.
 */
package callback;

import errors.AdError;

public interface RewardedAdCallback extends AdCallback {
    void onAdFailedToShow(AdError error);

    void onVideoStarted();

    void onUserEarnedReward();

    void onVideoCompleted();
}
