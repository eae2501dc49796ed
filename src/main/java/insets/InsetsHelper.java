package insets;

import android.view.View;

import listener.InsetsListener;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Sets listener on view (recorded in ViewRegistry) and asks for the insets again. */
    public static void setInsetsListener(View view, InsetsListener listener) {
        synchronized (ViewRegistry.views) {
            ViewRegistry.views.put(view, listener);
        }
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
