package sinks;

import android.util.Log;

import results.VoidResult;

/** Takes the outcome of one message sent to Dart (kind names the message); a failure is kept and logged. */
public class ResultSink implements VoidResult {
    public final int kind;
    public boolean done;
    public Exception failure;

    public ResultSink(int kind) {
        this.kind = kind;
    }

    @Override
    public void success() {
        done = true;
    }

    @Override
    public void error(Exception exception) {
        done = true;
        failure = exception;
        Log.e("IN_APP_PURCHASE", "Message " + kind + " to Dart failed", exception);
    }
}
