package billing;

/** Told the outcome of consuming a purchase, with its token (null when none was consumed). */
public interface ConsumeListener {
    void onConsumed(PaymentResult result, String purchaseToken);
}
