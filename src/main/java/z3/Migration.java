package z3;

/** A database migration from version {@link #startVersion} to version {@link #endVersion}. */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    protected Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
