// Stand-in for WorkManager's Room database androidx.work.impl.WorkDatabase (outside code that can't be had here).
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import app.holder.WorkSpecQueries;
import database.SqlBindable;
import database.SqliteStatement;

public final class WorkDatabase {
    public final SQLiteDatabase db;
    private WorkSpecQueries workSpecQueries;

    /** Opens on the given database, creating the Preference, WorkSpec and WorkTag tables when missing. */
    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
    }

    /** Throws IllegalStateException when the database is closed. */
    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access a closed database");
        }
    }

    /** Begins a transaction. */
    public void c() {
        db.beginTransaction();
    }

    /** Ends the transaction; it is committed only if p() was called. */
    public void k() {
        db.endTransaction();
    }

    /** Marks the current transaction successful. */
    public void p() {
        db.setTransactionSuccessful();
    }

    /** Runs the query with its arguments bound. */
    public Cursor m(SqlBindable query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(bindings(program));
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null);
    }

    /** Runs a statement that returns no rows, with its arguments bound. */
    public void execute(SqlBindable query) {
        SQLiteStatement statement = db.compileStatement(query.getSql());
        try {
            query.bindTo(bindings(statement));
            statement.execute();
        } finally {
            statement.close();
        }
    }

    /** The work-spec queries on this database (one shared instance). */
    public synchronized WorkSpecQueries u() {
        if (workSpecQueries == null) {
            workSpecQueries = new WorkSpecQueries(this);
        }
        return workSpecQueries;
    }

    private static SqliteStatement bindings(SQLiteProgram program) {
        return new SqliteStatement() {
            @Override
            public void bindString(int index, String value) {
                program.bindString(index, value);
            }

            @Override
            public void bindLong(int index, long value) {
                program.bindLong(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                program.bindBlob(index, value);
            }

            @Override
            public void bindDouble(double value, int index) {
                program.bindDouble(index, value);
            }

            @Override
            public void bindNull(int index) {
                program.bindNull(index);
            }

            @Override
            public void close() {
            }
        };
    }
}
