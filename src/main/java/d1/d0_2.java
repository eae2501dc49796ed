package d1;

/** A fragment's launched request: the fragment's id a and the request code b. */
public final class d0_2 {
    public final String a;
    public final int b;

    public d0_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
