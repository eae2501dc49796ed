/*
 * Reacts to any system UI visibility change on one window by resetting the window's decor view
 * flags to a fixed value, whatever visibility was reported.
 */
package ads.controller;

import android.view.View;
import android.view.Window;

import com.five_corp.ad.AdReportDialogActivity;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public SystemUiListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int reportDialogValue = AdReportDialogActivity.z;
        // Re-apply the immersive full-screen flags.
        this.window.getDecorView().setSystemUiVisibility(2822);
    }
}
