package iap;

import sinks.ResultSink;

/** Turns the outcome of a sent message into the sink's success or error; kind names the call. */
public class ResultAdapter {
    public final ResultSink sink;
    public final int kind;

    public ResultAdapter(ResultSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    /** A null error is a success. */
    public void deliver(Exception error) {
        if (error == null) {
            sink.success();
        } else {
            sink.error(error);
        }
    }
}
