package billing;

/** Told the outcome of consuming a purchase: another name for BillingCallback, whose onConsumeResponse it gets. */
public interface ConsumeListener extends BillingCallback {
}
