package billing;

/** Told the outcome of a product details query. */
public interface DetailsListener {
    void onDetails(PaymentResult result, QueryOutcome outcome);
}
