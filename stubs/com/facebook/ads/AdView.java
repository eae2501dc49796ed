// Stand-in for the Meta Audience Network SDK's AdView (outside code that can't be had here).
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public final class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Runs the view's own configuration-change handling (the accessor its parent API calls back). */
    public static void access$001(AdView view, Configuration configuration) {
        view.onConfigurationChanged(configuration);
    }
}
