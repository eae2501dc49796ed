package zd;

import ads.mediation.DispatchingListener;
import messaging.BinaryMessenger;
import messaging.MethodChannelRef;
import messaging.MethodCodec;

/**
 * The "flutter/processtext" channel: its calls are answered by the text processing handler
 * {@link #handler} (a de.ProcessTextHandler); without one no call is answered.
 */
public final class ProcessTextChannel {
    public final MethodChannelRef channel;
    public Object handler;

    public ProcessTextChannel(BinaryMessenger messenger) {
        channel = new MethodChannelRef(messenger, "flutter/processtext", MethodCodec.INSTANCE);
        channel.setMethodCallHandler(new DispatchingListener(18, this));
    }
}
