package billing;

/** Outcome of a billing call: the billing response code (0 = OK) and a debug message. */
public final class PaymentResult {
    public final int responseCode;
    public final String debugMessage;

    public PaymentResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
