package billing;

import java.util.List;

/** Told of purchase updates. */
public interface BillingListener {
    void onPurchasesUpdated(PaymentResult billingResult, List purchases);
}
