package billing;

import java.util.List;

/** Told of purchase updates. */
public interface BillingListener extends PurchaseUpdateListener {
    void onPurchasesUpdated(PaymentResult billingResult, List purchases);
}
