package billing;

/** Told of purchase updates broadcast by the billing connection. */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(PaymentResult result, java.util.List purchases);
}
