package p8;

/** An ad error as sent over the service boundary: code, message, domain, optional cause. */
public final class AdErrorParcel {
    public final int code;
    public final String message;
    public final String domain;
    public final AdErrorParcel cause;
    public final Object responseInfo;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
