package s7;

/** A loaded Pangle rewarded ad; its events go to {@link #rewardedAdCallback} once the load was reported. */
public final class PangleRewardedAd {
    public v8.RewardedAdEventCallback rewardedAdCallback;
}
