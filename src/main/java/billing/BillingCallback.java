package billing;

/** Told the outcome of consuming a purchase, with its token. */
public interface BillingCallback {
    void onConsumeResponse(PaymentResult billingResult, String purchaseToken);
}
