package adsclient;

import android.view.ViewGroup;

/** A full-screen ad overlay; its container holds the ad's views. */
public final class AdOverlay {
    public final ViewGroup container;

    public AdOverlay(ViewGroup container) {
        this.container = container;
    }
}
