package zd;

import ads.mediation.DispatchingListener;
import messaging.BinaryMessenger;
import messaging.MethodChannelRef;
import messaging.MethodCodec;

/**
 * The "flutter/processtext" channel: its calls are answered by the text processing handler
 * {@link #b} (a de.a_2); without one no call is answered.
 */
public final class j_2 {
    public final MethodChannelRef a;
    public Object b;

    public j_2(BinaryMessenger messenger) {
        a = new MethodChannelRef(messenger, "flutter/processtext", MethodCodec.INSTANCE);
        a.setMethodCallHandler(new DispatchingListener(18, this));
    }
}
