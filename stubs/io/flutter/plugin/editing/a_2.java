// Stand-in for the Flutter engine's text-editing interface a_2 (outside code that can't be had here).
package io.flutter.plugin.editing;

/** No member of it is called here. */
public interface a_2 {
}
