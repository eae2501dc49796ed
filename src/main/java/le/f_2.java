package le;

/** Reads Dart's answer to a call on channel and hands the outcome to the adapter. */
public final class f_2 extends iap.ReplyForwarder {
    public f_2(o0_2 adapter, String channel, int kind) {
        super(adapter, channel, kind);
    }
}
