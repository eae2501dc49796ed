package messaging;

/** Handles a decoded method call; the answer goes to the result. */
public interface CallHandler {
    void onMethodCall(MethodCall call, CallResult result);
}
