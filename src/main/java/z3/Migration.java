package z3;

/** A database migration from version {@link #a} to version {@link #b}. */
public abstract class Migration {
    public final int a;
    public final int b;

    protected Migration(int startVersion, int endVersion) {
        this.a = startVersion;
        this.b = endVersion;
    }
}
