package billing;

/** Told the outcome of a purchases query, with the purchases found. */
public interface PurchasesListener {
    void onPurchases(PaymentResult result, java.util.List purchases);
}
