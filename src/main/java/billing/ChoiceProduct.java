package billing;

/** A product in a user-choice billing selection: its id, offer token and type ("inapp" or "subs"). */
public final class ChoiceProduct {
    public final String id;
    public final String offerToken;
    public final String type;

    public ChoiceProduct(String id, String offerToken, String type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }
}
