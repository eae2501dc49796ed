/*
 * Channel message pairing a billing result with a list of purchases. toList returns them in that
 * order, billing result first, which is the order the codec writes.
 */
package iap;

import java.util.Arrays;
import java.util.List;

/** Purchases update: the billing result and the purchases. */
public class PurchasesResponse implements PigeonData {
    public final BillingResultData billingResult;
    public final List purchasesList;

    public PurchasesResponse(BillingResultData billingResult, List purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(billingResult, purchasesList);
    }
}
