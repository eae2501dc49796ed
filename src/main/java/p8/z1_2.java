package p8;

/** An ad error as sent over the service boundary: code, message, domain, optional cause. */
public final class z1_2 {
    public final int a;
    public final String b;
    public final String c;
    public final z1_2 d;
    public final Object e;

    public z1_2(int code, String message, String domain, z1_2 cause, Object responseInfo) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
        this.e = responseInfo;
    }
}
