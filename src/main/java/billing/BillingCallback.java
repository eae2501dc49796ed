package billing;

/** Told the outcome of consuming a purchase, with its token (null when none was consumed). */
public interface BillingCallback {
    void onConsumeResponse(PaymentResult billingResult, String purchaseToken);
}
