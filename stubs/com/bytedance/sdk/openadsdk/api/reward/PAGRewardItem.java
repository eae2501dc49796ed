// Stand-in for the Pangle SDK's PAGRewardItem (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
}
