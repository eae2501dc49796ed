package sessions;

import java.util.LinkedHashMap;

/** Stored session values by key. */
public final class SessionStore {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** Removes every stored value. */
    public synchronized void clear() {
        values.clear();
    }
}
