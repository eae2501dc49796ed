package sessions;

import java.util.LinkedHashMap;

/** Stored session values by key. */
public final class SessionStore {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    private boolean closed;

    public synchronized void put(String key, Object value) {
        checkOpen();
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** Removes every stored value; a closed store throws IllegalStateException. */
    public synchronized void clear() {
        checkOpen();
        values.clear();
    }

    /** Closes the store: later changes throw IllegalStateException. */
    public synchronized void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("SessionStore is closed");
        }
    }
}
