package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database, as a database wrapper hands it out. */
public final class SqliteHandle {
    public final SQLiteDatabase database;

    public SqliteHandle(SQLiteDatabase database) {
        this.database = database;
    }
}
