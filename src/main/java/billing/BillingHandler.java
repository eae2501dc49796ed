package billing;

/** Told the outcome of showing in-app messages. */
public interface BillingHandler {
    void onInAppMessageResponse(InAppMessageResult result);
}
