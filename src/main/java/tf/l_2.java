package tf;

/** A named marker value; {@link #a} stands for null in state holders. */
public final class l_2 {
    public static final l_2 a = new l_2("NULL");
    public final String b;

    public l_2(String name) {
        this.b = name;
    }

    @Override
    public String toString() {
        return "<" + b + ">";
    }
}
