// Stand-in for the Meta Audience Network SDK's MediaView (outside code that can't be had here).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
