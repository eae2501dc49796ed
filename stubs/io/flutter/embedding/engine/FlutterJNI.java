// Stand-in for the Flutter engine's FlutterJNI bridge (outside code that can't be had here).
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;
    public int fontManagerPrefetches;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }

    public void prefetchDefaultFontManager() {
        fontManagerPrefetches++;
    }
}
