package q7;

import errors.AdError;

/** Pangle error helpers. */
public final class PangleErrors {
    private PangleErrors() {
    }

    /** An error reported by the Pangle SDK, in the "com.pangle.ads" domain. */
    public static AdError createPangleSdkError(int code, String message) {
        return new AdError(code, message, "com.pangle.ads", null);
    }
}
