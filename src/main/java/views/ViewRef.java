package views;

import android.view.View;

/** Refers to one view (TaskRunnable kind 18 detaches it from its parent). */
public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
