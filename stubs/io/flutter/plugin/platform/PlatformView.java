// Stand-in for Flutter's PlatformView interface (outside code that can't be had here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    /** The Android view shown for this platform view; may be null. */
    View getView();
}
