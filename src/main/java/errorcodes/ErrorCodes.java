package errorcodes;

import ads.AdResponse;

/**
 * The FiveAd SDK's error codes. An error is given by its index 1 to 12 (0 stands for none and is
 * rejected by callers); the SDK numbers its codes in the same order, so code(i) is i.
 */
public final class ErrorCodes {
    private static final String[] NAMES = {
        "NETWORK_ERROR", "NO_CACHED_AD", "NO_FILL", "BAD_APP_ID", "STORAGE_ERROR", "INTERNAL_ERROR",
        "UNSUPPORTED_OS_VERSION", "INVALID_STATE", "BAD_SLOT_ID", "SUPPRESSED", "CONTENT_UNAVAILABLE",
        "PLAYER_ERROR"
    };

    private ErrorCodes() {
    }

    /** The numeric code of error index i; throws IllegalArgumentException for an unknown index. */
    public static int code(int i) {
        name(i);
        return i;
    }

    /** The code's name, e.g. 3 gives "NO_FILL"; throws IllegalArgumentException for an unknown index. */
    public static String name(int i) {
        if (i < 1 || i > NAMES.length) {
            throw new IllegalArgumentException("Unknown FiveAd error code index " + i);
        }
        return NAMES[i - 1];
    }

    /** The load-error message, e.g. "FiveAd SDK returned a load error with code NO_FILL.". */
    public static String message(int i) {
        return String.format("FiveAd SDK returned a load error with code %s.", name(i));
    }

    /** A message naming an unknown index: prefix + i + suffix. */
    public static String message(int i, String prefix, String suffix) {
        return prefix + i + suffix;
    }

    /** The numeric code of an internal response's error. */
    public static int codeOf(AdResponse response) {
        return code(response.errorCode);
    }
}
