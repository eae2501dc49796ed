package fullscreen;

import android.view.ViewGroup;

/** The view a full-screen ad is laid out in. */
public final class ViewHost {
    public final ViewGroup root;

    public ViewHost(ViewGroup root) {
        this.root = root;
    }
}
