package iap;

import java.util.Arrays;
import java.util.List;

/** A billing result with a token ("" when there is none). */
public final class TokenResponse implements PigeonData {
    public final BillingResultData billingResult;
    public final String token;

    public TokenResponse(BillingResultData billingResult, String token) {
        this.billingResult = billingResult;
        this.token = token;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(billingResult, token);
    }
}
