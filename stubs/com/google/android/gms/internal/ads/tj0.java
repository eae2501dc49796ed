// Stand-in for the Google Mobile Ads SDK's bundled media playlist, obfuscated tj0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import source.SourceEventListener;
import util.HandlerWrapper;

public final class tj0 {
    /** The playlist's event listener, called on the event handler's thread. */
    public final SourceEventListener i;
    /** The event handler (a util.HandlerWrapper). */
    public final Object j;

    public tj0(SourceEventListener i, HandlerWrapper j) {
        this.i = i;
        this.j = j;
    }
}
