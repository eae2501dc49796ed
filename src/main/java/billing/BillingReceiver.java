package billing;

/** Told the billing configuration (null when it could not be had). */
public interface BillingReceiver {
    void onBillingConfigResponse(PaymentResult billingResult, BillingSettings config);
}
