package s7;

/** A loaded Pangle rewarded ad; its events go to {@link #d} once the load was reported. */
public final class PangleRewardedAd {
    public v8.RewardedAdEventCallback d;
}
