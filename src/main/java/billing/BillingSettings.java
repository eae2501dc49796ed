package billing;

/** The billing configuration: the user's country code. */
public final class BillingSettings {
    public final String countryCode;

    public BillingSettings(String countryCode) {
        this.countryCode = countryCode;
    }
}
