package billing;

/** Shared billing results. */
public final class BillingResults {
    /** SERVICE_TIMEOUT (-3): the billing service did not answer in time. */
    public static final PaymentResult timedOut = new PaymentResult(-3, "Timeout communicating with service.");

    private BillingResults() {
    }
}
