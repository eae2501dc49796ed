package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import priority.DeliveryPriority;
import transport.DeliveryContext;

/** The store of events waiting for delivery, with their transport contexts and drop counts. */
public final class EventStore {
    /** Wall-clock time source, in milliseconds. */
    public interface Clock {
        long now();
    }

    public final SQLiteDatabase database;
    public final Clock clock;

    /** Uses database, creating the store's tables where missing. */
    public EventStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY,"
                + " backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " next_request_ms INTEGER NOT NULL DEFAULT 0, extras BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT, timestamp_ms INTEGER NOT NULL DEFAULT 0, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL,"
                + " reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        database.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state"
                + " (last_metrics_upload_ms BIGINT PRIMARY KEY)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs fn on the database in one transaction: committed when fn returns, rolled back when it throws. */
    public <T> T inTransaction(Function1<? super SQLiteDatabase, ? extends T> fn) {
        database.beginTransaction();
        try {
            T result = fn.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The transport contexts that have at least one stored event (priority is stored as its ordinal). */
    public static List<DeliveryContext> loadActiveContexts(SQLiteDatabase db) {
        List<DeliveryContext> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras"
                + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(1), DeliveryPriority.values()[cursor.getInt(2)]));
            }
        }
        return contexts;
    }
}
