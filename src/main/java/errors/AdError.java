package errors;

/** An ad error: a code, a message, the domain that raised it and an optional underlying error. */
public final class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /** Code, message, domain and, when set, the cause, e.g. {@code AdError{3, No fill, com.five_corp.ad}}. */
    @Override
    public String toString() {
        return "AdError{" + code + ", " + message + ", " + domain + (cause != null ? ", cause=" + cause : "") + "}";
    }
}
