package x7;

import messaging.CallHandler;
import messaging.CallResult;
import messaging.MethodCall;

/**
 * Merged helper; {@link #kind} picks the job. Kind 8 handles the "flutter/navigation" channel on
 * this side: every call is acknowledged with a null success, as routes are driven by the app.
 */
public final class ClockAndNavigationHandler implements CallHandler {
    public final int kind;

    public ClockAndNavigationHandler(int kind) {
        this.kind = kind;
    }

    /** As a clock: the current wall-clock time in milliseconds. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void onMethodCall(MethodCall call, CallResult result) {
        result.success(null);
    }
}
