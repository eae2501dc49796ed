package le;

import kotlin.Lazy;
import messaging.BinaryMessenger;

/** The in-app purchase callbacks' Dart side: a is its messenger, b the shared codec. */
public final class PurchaseCallbackApi {
    public static final Lazy b = iap.CallbackApi.codec;
    public final BinaryMessenger a;

    public PurchaseCallbackApi(BinaryMessenger a) {
        this.a = a;
    }
}
