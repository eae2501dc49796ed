package ae;

import iap.PigeonData;
import iap.BillingResultData;

import java.util.Arrays;

import messaging.StandardCodec;

/**
 * The in-app purchase channel codec: the standard values plus the iap messages, each written as
 * its type byte (129 and up, in TYPES order; a subclass as its type) and then its fields as a
 * list; enums as their type byte and ordinal.
 */
public final class IapMessageCodec extends StandardCodec {
    public static final IapMessageCodec INSTANCE = new IapMessageCodec();
    private static final Class<?>[] TYPES = {
        BillingResultData.class, iap.PurchasesResponse.class, iap.BillingConfigResponse.class, iap.TokenResponse.class,
        iap.InAppMessageResponse.class, iap.UserChoice.class, iap.UserChoiceItem.class, iap.MessageAction.class,
        iap.ProductKind.class
    };

    @Override
    protected void writeValue(Out out, Object value) {
        int index = -1;
        for (int i = 0; value != null && index < 0 && i < TYPES.length; i++) {
            index = TYPES[i].isInstance(value) ? i : -1;
        }
        if (index < 0) {
            super.writeValue(out, value);
            return;
        }
        out.write(129 + index);
        if (value instanceof Enum) {
            writeValue(out, ((Enum<?>) value).ordinal());
        } else if (value instanceof BillingResultData) {
            BillingResultData result = (BillingResultData) value;
            writeValue(out, Arrays.asList(result.responseCode, result.debugMessage));
        } else {
            writeValue(out, ((PigeonData) value).toList());
        }
    }
}
