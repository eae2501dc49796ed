package billing;

import android.util.Log;

import app.ui.CallbackAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The billing client's side of its store connection: it logs failed operations and answers a waiting
 * listener with the failure. No store is reachable here, so nothing is ever paid.
 */
public final class BillingConnection {
    public final BroadcastManager broadcasts = new BroadcastManager();
    /** Logged failures, oldest first, each {reason, operation, result}. */
    public final List<Object[]> failures = new CopyOnWriteArrayList<>();

    public void logFailure(int reason, int operation, PaymentResult result) {
        failures.add(new Object[]{reason, operation, result});
        Log.w("BillingClient", "Operation " + operation + " failed, reason " + reason + ": " + result);
    }

    /** Ends an availability check (operation 14): the listener gets the failure result. */
    public void completeWithError(CallbackAdapter listener, PaymentResult result, int reason, Object cause) {
        fail(reason, 14, result, cause);
        listener.onBillingResult(result);
    }

    /** Ends a reporting-details request (operation 15): the listener gets the failure and no token. */
    public void finishWithError(CallbackAdapter listener, PaymentResult result, int reason, Object cause) {
        fail(reason, 15, result, cause);
        listener.notifyEmpty(result);
    }

    /** Ends a billing-config request (operation 13): the listener gets the failure and no config. */
    public void failWithError(CallbackAdapter listener, PaymentResult result, int reason, Object cause) {
        fail(reason, 13, result, cause);
        listener.onBillingConfigResponse(result, null);
    }

    private void fail(int reason, int operation, PaymentResult result, Object cause) {
        logFailure(reason, operation, result);
        if (cause instanceof Throwable) {
            Log.w("BillingClient", "Cause of the failure", (Throwable) cause);
        }
    }
}
