package iap;

import java.util.Arrays;
import java.util.List;

/**
 * User-selected alternative billing: the original transaction id (null for a new purchase), the
 * external token and the chosen UserChoiceItems.
 */
public final class UserChoice implements PigeonData {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List products;

    public UserChoice(String originalExternalTransactionId, String externalTransactionToken, List products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(originalExternalTransactionId, externalTransactionToken, products);
    }
}
