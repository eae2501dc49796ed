package database;

import java.io.Closeable;

import sqlite.SqliteHandle;

/**
 * A database wrapper class.
 */
public interface SqliteDatabase extends Closeable {

    /**
     * Enable or disable write ahead logging for the database.
     *
     * @param enable Whether to enable or disable write ahead logging.
     */
    void setWriteAheadLoggingEnabled(boolean enable);

    /**
     * Returns a SqliteHandle despite the method name; callers get the handle type, not a
     * SqliteStatement.
     */
    SqliteHandle getStatement();
}
