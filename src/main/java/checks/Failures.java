package checks;

/** Throwing helpers for failed checks. */
public final class Failures {
    private Failures() {
    }

    /** Throws a NullPointerException with the message. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws an IllegalStateException whose message is the prefix followed by the value. */
    public static void illegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
