package v8;

import android.content.Context;

/** A loaded full-screen mediation ad that can be shown. */
public interface ShowableAd {
    /** Shows the ad from the given context. */
    void showAd(Context context);
}
