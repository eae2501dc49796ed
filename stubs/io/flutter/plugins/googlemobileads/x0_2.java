// Stand-in for the Google Mobile Ads Flutter plug-in's platform view factory, obfuscated x0_2 (outside code that can't be had here).
package io.flutter.plugins.googlemobileads;

import android.content.Context;
import io.flutter.plugin.platform.PlatformView;
import java.util.HashMap;

public final class x0_2 {
    /** The ads' platform views by creation argument (the ad id). */
    public final HashMap<Object, PlatformView> views = new HashMap<>();

    /** The ad's platform view; an unknown ad gives a platform view without an Android view. */
    public PlatformView a(Context context, Object args) {
        PlatformView view = views.get(args);
        return view != null ? view : () -> null;
    }
}
