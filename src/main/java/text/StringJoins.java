package text;

/** String building helpers. */
public final class StringJoins {
    private StringJoins() {
    }

    /** The prefix followed by the value's text. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the parts to the builder in order and returns the builder's text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
