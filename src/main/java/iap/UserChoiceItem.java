/*
 * One product in a user-choice message: its id, offer token and kind. toList fixes the order in
 * which the codec writes them: id, then offer token, then kind.
 */
package iap;

import java.util.Arrays;
import java.util.List;

/** One chosen product: id, offer token and kind. */
public final class UserChoiceItem implements PigeonData {
    public final String id;
    public final String offerToken;
    public final ProductKind type;

    public UserChoiceItem(String id, String offerToken, ProductKind type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    @Override
    public List<Object> toList() {
        return Arrays.asList(id, offerToken, type);
    }
}
