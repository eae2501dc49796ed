// Stand-in for the internal class v0_2 that holds a Flutter engine's settings (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** f: the engine's JNI bridge. */
public class v0_2 {
    public final Object f;

    public v0_2(Object f) {
        this.f = f;
    }
}
