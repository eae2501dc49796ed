package ae;

import messaging.BinaryMessenger;
import messaging.CallHandler;
import messaging.MethodChannelRef;
import messaging.MethodCodec;

/** A method channel on a messenger; {@link #setHandler} sets the handler of its calls. */
public final class MethodChannel extends MethodChannelRef {
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        super(messenger, name, codec);
    }

    /** Sets the handler of the calls arriving on this channel, as setMethodCallHandler does. */
    public void setHandler(CallHandler handler) {
        setMethodCallHandler(handler);
    }
}
