package j5;

/** Told of purchase updates: another name for billing.PurchaseUpdateListener, whose onPurchasesUpdated it gets. */
public interface x_2 extends billing.PurchaseUpdateListener {
}
