package billing;

/** Told the outcome of a purchases query: another name for BillingListener, whose onPurchasesUpdated it gets. */
public interface PurchasesListener extends BillingListener {
}
