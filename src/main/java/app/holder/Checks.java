package app.holder;

import java.util.ArrayList;
import java.util.List;

import billing.PaymentResult;
import iap.BillingResultData;

/** Argument checks and the billing conversions used before results are sent over the channel. */
public final class Checks {
    private Checks() {
    }

    /** Returns ref; a null ref throws NullPointerException with message. */
    public static <T> T checkNotNull(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
        return ref;
    }

    /** A false condition throws IllegalArgumentException with message. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A null result becomes null; a null debug message becomes "". */
    public static BillingResultData toBillingResult(PaymentResult result) {
        if (result == null) {
            return null;
        }
        return new BillingResultData(result.responseCode, result.debugMessage != null ? result.debugMessage : "");
    }

    /** A copy of the purchases in order; null gives an empty list. */
    public static List toPurchaseList(List purchases) {
        return purchases == null ? new ArrayList() : new ArrayList(purchases);
    }
}
