// Stand-in for the Pangle SDK's PAGBidError (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api.init;

/** Why a bidding token could not be collected. */
public final class PAGBidError {
    private final int code;
    private final String message;

    public PAGBidError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
