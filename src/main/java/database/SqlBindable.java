package database;

/**
 * The contract for an object that can bind its arguments to an SQLite statement.
 */
public interface SqlBindable {
    String getSql();
    /**
     * Binds the arguments for the placeholders in getSql() onto the given statement.
     */
    void bindTo(SqliteStatement statement);
}
