package j5;

/** A billing result: response code a (0 = OK) and debug message b. */
public final class l_2 {
    public final int a;
    public final String b;

    public l_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
