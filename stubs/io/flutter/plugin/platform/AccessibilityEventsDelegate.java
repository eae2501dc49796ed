// Stand-in for Flutter's AccessibilityEventsDelegate (outside code that can't be had here).
package io.flutter.plugin.platform;

public final class AccessibilityEventsDelegate {
    /** The attached accessibility bridge; null when detached. */
    public io.flutter.view.i a;
}
