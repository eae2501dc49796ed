// Stand-in for the Pangle SDK's PAGBidCallback (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api.init;

/** Receives a collected bidding token, or why none could be collected. */
public interface PAGBidCallback {
    void onBiddingTokenCollected(String token);

    void onBiddingTokenFailed(PAGBidError error);
}
