// Stand-in for Flutter's PlatformViewRegistryImpl (outside code that can't be had here).
package io.flutter.plugin.platform;

import java.util.HashMap;

public final class PlatformViewRegistry {
    /** View type (String) to its factory (io.flutter.plugins.googlemobileads.x0_2). */
    public final HashMap<Object, Object> b = new HashMap<>();
}
