// Stand-in for Flutter's PlatformViewsAccessibilityDelegate interface, obfuscated i (outside code that can't be had here).
package io.flutter.plugin.platform;

import android.view.View;

public interface i {
    /** Attaches the accessibility bridge. */
    void d(io.flutter.view.i bridge);

    /** The Android view of the platform view with this id, or null. */
    View j(int viewId);

    /** Whether the platform view with this id is shown through a virtual display. */
    boolean r(int viewId);

    /** Detaches the accessibility bridge. */
    void v();

    /** Whether the engine renders with SurfaceControl. */
    boolean x();
}
