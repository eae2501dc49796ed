package z3;

/** A database migration from version {@link #a} to version {@link #b}. */
public abstract class a_2 {
    public final int a;
    public final int b;

    protected a_2(int startVersion, int endVersion) {
        this.a = startVersion;
        this.b = endVersion;
    }
}
