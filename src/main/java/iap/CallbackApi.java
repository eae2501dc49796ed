package iap;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** The Dart side of the in-app purchase plug-in's callbacks, reached through {@link #messenger}. */
public final class CallbackApi {
    /** The codec its messages use (the in-app purchase codec), made on first use. */
    public static final Lazy<MessageCodec> codec = LazyKt.lazy(() -> ae.IapMessageCodec.INSTANCE);

    public final BinaryMessenger messenger;

    public CallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
