package webview;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.StandardCodec;

/** The Dart side of the instance manager, reached through {@link #messenger}. */
public final class InstanceManagerApi {
    /** The codec its messages use, made on first use. */
    public static final Lazy<MessageCodec> codec = LazyKt.lazy(() -> StandardCodec.INSTANCE);

    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
