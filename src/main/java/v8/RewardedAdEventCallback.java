package v8;

/** A rewarded ad's callback: also d, the user earned the reward. */
public interface RewardedAdEventCallback extends AdEventCallback {
    void onUserEarnedReward();
}
