package a3;

/** Null checks for provided values. */
public final class NullErrors {
    private NullErrors() {
    }

    /** Reports a null where a value was required: throws NullPointerException with the message. */
    public static void throwNullPointerException(String message) {
        throw new NullPointerException(message);
    }
}
