package choice;

/** The user's alternative-billing choice: its JSON (a JSONObject) and the chosen products (ChoiceProducts). */
public final class IconLoader {
    public final Object json;
    public final Object products;

    public IconLoader(Object json, Object products) {
        this.json = json;
        this.products = products;
    }
}
