// Stand-in for Flutter's PlatformPlugin (outside code that can't be had here).
package io.flutter.plugin.platform;

/** Holds the platform channel d that system-chrome changes are reported on. */
public final class PlatformPlugin {
    public final Object d;

    public PlatformPlugin(Object d) {
        this.d = d;
    }
}
