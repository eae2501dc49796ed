package tf;

/** A named marker value; {@link #NULL} stands for null in state holders. */
public final class Symbol {
    public static final Symbol NULL = new Symbol("NULL");
    public final String symbol;

    public Symbol(String name) {
        this.symbol = name;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
