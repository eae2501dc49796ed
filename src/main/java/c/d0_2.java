package c;

/** The sink for the outcome of one message sent to Dart; kind names the message. */
public final class d0_2 extends sinks.ResultSink {
    public d0_2(int kind) {
        super(kind);
    }
}
