/*
 * Statement wrapper that binds strings, longs, blobs, doubles or nulls by index and can be closed.
 */
package database;

import java.io.Closeable;

/**
 * A database statement wrapper class.
 */
public interface SqliteStatement extends Closeable {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    /**
     * Unlike the other bind methods, this one takes the value first and the index second.
     */
    void bindDouble(double value, int index);

    void bindNull(int index);
}
