// Stand-in for the Pangle SDK's PAGRequest (outside code that can't be had here).
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

/** An ad request; its extra info travels with the request. */
public class PAGRequest {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
