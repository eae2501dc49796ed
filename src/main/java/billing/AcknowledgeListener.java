package billing;

/** Told the outcome of acknowledging a purchase. */
public interface AcknowledgeListener {
    void onAcknowledged(PaymentResult result);
}
