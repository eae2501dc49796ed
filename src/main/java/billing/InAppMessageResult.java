package billing;

/** The outcome of in-app messages: 0 no action needed, 1 subscription status updated; with the purchase token. */
public final class InAppMessageResult {
    public final int responseCode;
    public final String purchaseToken;

    public InAppMessageResult(int responseCode, String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
    }
}
