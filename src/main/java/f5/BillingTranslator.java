/*
 * Static helpers with no state that hand billing results and purchase lists to Checks and return
 * its conversion unchanged. The private constructor blocks instances.
 */
package f5;

import java.util.List;

import app.holder.Checks;
import billing.PaymentResult;
import iap.BillingResultData;

/** Converts billing results and purchases into their channel messages. */
public final class BillingTranslator {
    private BillingTranslator() {
    }

    public static BillingResultData toBillingResult(PaymentResult result) {
        return Checks.toBillingResult(result);
    }

    public static List toPurchaseList(List purchases) {
        return Checks.toPurchaseList(purchases);
    }
}
