package zd;

import java.util.HashMap;
import java.util.Map;

import messaging.CallHandler;
import messaging.CallResult;
import messaging.MethodCall;

/**
 * Handler of the "flutter/keyboard" channel: "getKeyboardState" answers a copy of the pressed-keys
 * map {@link #pressedKeys} (physical to logical key); other methods are not implemented.
 */
public final class KeyboardCallHandler implements CallHandler {
    public Map<String, Object> pressedKeys;
    /** The keyboard channel this handler serves. */
    public Object keyboardChannel;

    @Override
    public void onMethodCall(MethodCall call, CallResult result) {
        if ("getKeyboardState".equals(call.method)) {
            result.success(pressedKeys == null ? new HashMap<>() : new HashMap<>(pressedKeys));
        } else {
            result.notImplemented();
        }
    }
}
