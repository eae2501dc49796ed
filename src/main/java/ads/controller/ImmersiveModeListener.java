/*
 * Keeps the window it was built with in full-screen immersive layout by setting a fixed set of
 * system UI flags on its decor view from each visibility callback.
 */
package ads.controller;

import android.view.View;
import android.view.Window;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public ImmersiveModeListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Hides the system bars again whenever their visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
