package y9;

/** The blockstore client a remote call is built for. */
public final class a_2 {
    public final String a;

    public a_2(String packageName) {
        this.a = packageName;
    }
}
