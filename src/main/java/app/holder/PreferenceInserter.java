/*
 * Each insert binds one entry into a pooled statement, runs it on the database and returns the
 * statement to the pool.
 */
package app.holder;

import androidx.work.impl.WorkDatabase;
import room.SqlQuery;

/** Writes Preference rows, replacing a row with the same key. */
public final class PreferenceInserter {
    public final WorkDatabase db;

    public PreferenceInserter(WorkDatabase db) {
        this.db = db;
    }

    public void insert(PreferenceEntry entry) {
        // The count 2 matches the two placeholders bound below.
        SqlQuery query = SqlQuery.acquire(2, "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)");
        try {
            query.bindString(1, entry.key);
            // A null value is bound as SQL NULL, since unboxing it for bindLong would throw
            // NullPointerException.
            if (entry.value == null) {
                query.bindNull(2);
            } else {
                query.bindLong(2, entry.value);
            }
            db.execute(query);
        } finally {
            // Releasing in finally returns the statement even when execute throws.
            query.release();
        }
    }
}
