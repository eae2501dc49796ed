package tf;

/** A named marker value; {@link #a} stands for null in state holders. */
public final class Symbol {
    public static final Symbol a = new Symbol("NULL");
    public final String b;

    public Symbol(String name) {
        this.b = name;
    }

    @Override
    public String toString() {
        return "<" + b + ">";
    }
}
