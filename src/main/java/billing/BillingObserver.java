package billing;

/** Told the result of a billing call that answers with a result only, such as acknowledging a purchase. */
public interface BillingObserver {
    void onBillingResult(PaymentResult billingResult);
}
