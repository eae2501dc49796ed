package a3;

/** Argument checks. */
public final class Errors {
    private Errors() {
    }

    /** Fails an argument check: throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
