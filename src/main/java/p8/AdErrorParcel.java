package p8;

/** An ad error as sent over the service boundary: code, message, domain, optional cause. */
public final class AdErrorParcel {
    public final int a;
    public final String b;
    public final String c;
    public final AdErrorParcel d;
    public final Object e;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, Object responseInfo) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
        this.e = responseInfo;
    }
}
