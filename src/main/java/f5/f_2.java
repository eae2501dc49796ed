package f5;

import java.util.List;

import app.holder.Checks;
import billing.PaymentResult;
import iap.BillingResultData;

/** Converts billing results and purchases into their channel messages. */
public final class f_2 {
    private f_2() {
    }

    public static BillingResultData E(j5.l_2 result) {
        return Checks.toBillingResult(new PaymentResult(result.a, result.b));
    }

    public static List G(List purchases) {
        return Checks.toPurchaseList(purchases);
    }
}
