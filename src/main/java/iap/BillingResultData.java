package iap;

/** A billing result as sent over the channel: response code and debug message. */
public final class BillingResultData {
    public final int responseCode;
    public final String debugMessage;

    public BillingResultData(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
