package viewhost;

import android.view.ViewGroup;

/** Hosts views under its root. */
public final class ViewHost {
    public final ViewGroup root;

    public ViewHost(ViewGroup root) {
        this.root = root;
    }
}
