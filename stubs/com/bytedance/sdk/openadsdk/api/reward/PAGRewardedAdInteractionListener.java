// Stand-in for the Pangle SDK's PAGRewardedAdInteractionListener (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int errorCode, String errorMessage);
}
