package persistence;

import java.util.HashMap;
import java.util.Map;

/** Custom keys and values; readers and writers lock on this map. */
public final class KeyValueMap {
    public final Map<String, String> entries = new HashMap<>();

    public synchronized void put(String key, String value) {
        entries.put(key, value);
    }
}
