package iap;

import java.util.Arrays;
import java.util.List;

/** Billing config answer: the billing result and the country code ("" when unknown). */
public final class BillingConfigResponse implements PigeonData {
    public final BillingResultData billingResult;
    public final String countryCode;

    public BillingConfigResponse(BillingResultData billingResult, String countryCode) {
        this.billingResult = billingResult;
        this.countryCode = countryCode;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(billingResult, countryCode);
    }
}
