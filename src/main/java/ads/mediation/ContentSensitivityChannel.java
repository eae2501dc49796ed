package ads.mediation;

import messaging.BinaryMessenger;
import messaging.MethodChannelRef;
import messaging.MethodCodec;

/**
 * The "flutter/sensitivecontent" channel: get/set/isSupported calls are answered through
 * {@link #handler} (a bb.ContentSensitivityHandler); without one no call is answered.
 */
public final class ContentSensitivityChannel {
    public final MethodChannelRef channel;
    public Object handler;

    public ContentSensitivityChannel(BinaryMessenger messenger) {
        channel = new MethodChannelRef(messenger, "flutter/sensitivecontent", MethodCodec.INSTANCE);
        channel.setMethodCallHandler(new DispatchingListener(19, this));
    }
}
