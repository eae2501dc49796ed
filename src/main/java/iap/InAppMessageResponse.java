package iap;

import java.util.Arrays;
import java.util.List;

/** In-app message answer: the action it led to and the purchase token. */
public final class InAppMessageResponse implements PigeonData {
    public final MessageAction action;
    public final String purchaseToken;

    public InAppMessageResponse(MessageAction action, String purchaseToken) {
        this.action = action;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(action, purchaseToken);
    }
}
