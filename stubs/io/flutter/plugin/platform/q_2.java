// Stand-in for Flutter's PlatformViewsController2, obfuscated q_2 (outside code that can't be had here).
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.HashMap;

public final class q_2 {
    /** The registered view factories. */
    public final PlatformViewRegistry a = new PlatformViewRegistry();
    public final Context c;
    /** The engine bridge; null while detached. */
    public FlutterJNI e;
    public final AccessibilityEventsDelegate h = new AccessibilityEventsDelegate();
    /** The platform views this controller shows, by view id. */
    public final HashMap<Integer, PlatformView> i_2 = new HashMap<>();
    /** Its channel handler; q.b is this controller. */
    public final PlatformViewsHandler q = new PlatformViewsHandler(this);

    public q_2(Context context) {
        c = context;
    }

    /** The Android view of a platform view shown here, or null for an unknown id. */
    public View j(int viewId) {
        PlatformView view = i_2.get(viewId);
        return view == null ? null : view.getView();
    }

    /** Detaches the accessibility bridge. */
    public void v() {
        h.a = null;
    }
}
