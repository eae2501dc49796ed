// Stand-in for Flutter's PlatformViewsController, obfuscated r_2 (outside code that can't be had here).
package io.flutter.plugin.platform;

import android.view.View;
import java.util.HashMap;
import java.util.HashSet;

public final class r_2 {
    public int framesFinished;
    public boolean lastFrameUsedImageReaders;
    /** Its channel handler; w.b is this controller. */
    public final PlatformViewsHandler w = new PlatformViewsHandler(this);
    public final AccessibilityEventsDelegate i_2 = new AccessibilityEventsDelegate();
    /** Whether platform views are synchronized to the native view hierarchy. */
    public boolean r;
    /** The Android views of the platform views shown here, by view id. */
    public final HashMap<Integer, View> views = new HashMap<>();
    /** Ids of the platform views shown through a virtual display. */
    public final HashSet<Integer> virtualDisplayIds = new HashSet<>();

    /** Finishes a frame; the flag tells whether it was rendered through image readers. */
    public void e(boolean usedImageReaders) {
        framesFinished++;
        lastFrameUsedImageReaders = usedImageReaders;
    }

    /** The Android view for the id, or null. */
    public View j(int viewId) {
        return views.get(viewId);
    }

    /** Whether the view with this id is shown through a virtual display. */
    public boolean r(int viewId) {
        return virtualDisplayIds.contains(viewId);
    }

    /** Detaches the accessibility bridge. */
    public void v() {
        i_2.a = null;
    }
}
