// Stand-in for the Meta Audience Network SDK's AdViewParentApi (outside code that can't be had here).
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
