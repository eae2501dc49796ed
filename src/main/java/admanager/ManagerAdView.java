package admanager;

import android.content.Context;

import ads.AdViewBase;

/** An Ad Manager ad view. */
public final class ManagerAdView extends AdViewBase {
    public ManagerAdView(Context context) {
        super(context);
    }
}
