package billing;

/** Told the outcome of acknowledging a purchase: another name for BillingObserver, whose onBillingResult it gets. */
public interface AcknowledgeListener extends BillingObserver {
}
