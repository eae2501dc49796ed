package room;

import database.SqlBindable;
import database.SqliteStatement;

/** An SQL text with numbered arguments (1-based), bound before the query runs. */
public final class SqlQuery implements SqlBindable {
    public final String sql;
    private final Object[] args;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /** A query for the SQL with room for argCount arguments, none bound yet. */
    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /** Binds each argument by its type; an unbound or null argument binds NULL. */
    @Override
    public void bindTo(SqliteStatement statement) {
        for (int i = 1; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                statement.bindNull(i);
            } else if (value instanceof Long) {
                statement.bindLong(i, (Long) value);
            } else {
                statement.bindString(i, (String) value);
            }
        }
    }

    /** Drops the bound arguments once the query is done with. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
