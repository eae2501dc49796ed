package apiinternal;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    /** Returns the value; null throws NullPointerException. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
