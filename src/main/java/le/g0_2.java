package le;

import java.util.List;

import iap.BillingResultData;

/** A purchases update message: the billing result and the purchases. */
public final class g0_2 extends iap.PurchasesResponse {
    public g0_2(BillingResultData billingResult, List purchases) {
        super(billingResult, purchases);
    }
}
