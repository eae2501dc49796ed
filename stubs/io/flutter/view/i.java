// Stand-in for Flutter's AccessibilityBridge, obfuscated i (outside code that can't be had here).
package io.flutter.view;

public final class i {
}
