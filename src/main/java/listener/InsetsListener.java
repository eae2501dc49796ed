package listener;

import android.view.View;
import android.view.WindowInsets;

/**
 * Kind 8 pads the view by the system window insets so its content stays clear of the system bars;
 * other kinds let the view handle the insets itself.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (kind == 8) {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        }
        return view.onApplyWindowInsets(insets);
    }
}
