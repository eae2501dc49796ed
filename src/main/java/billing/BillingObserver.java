package billing;

/** Told the result of a billing call that answers with a result only. */
public interface BillingObserver {
    void onBillingResult(PaymentResult billingResult);
}
