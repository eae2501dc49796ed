package handlers;

import app.holder.MultiHolder;
import channels.ChannelEndpoint;
import messaging.CallHandler;
import messaging.CallResult;
import messaging.MethodCall;

/** Kind 5: the handler set on a MultiHolder's channel (type 4); calls go to its ChannelEndpoint (`first`). */
public final class HandlerAdapter implements CallHandler {
    public final int kind;
    public final Object owner;

    public HandlerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, CallResult result) {
        ((ChannelEndpoint) ((MultiHolder) owner).first).onMethodCall(call, result);
    }
}
