package snapshot;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import metadata.UserStateStore;
import persistence.KeyValueMap;

/**
 * A key map of one session waiting to be written: a change marks {@link #mapRef} until
 * TaskRunnable kind 3 writes a snapshot of it through the owner's store.
 */
public final class SerializableMap {
    public final AtomicReference<Object> pendingTask = new AtomicReference<>();
    public final AtomicMarkableReference<KeyValueMap> mapRef = new AtomicMarkableReference<>(new KeyValueMap(), false);
    public final UserStateStore owner;
    public final boolean isInternal;

    public SerializableMap(UserStateStore owner, boolean isInternal) {
        this.owner = owner;
        this.isInternal = isInternal;
    }

    /** Sets a key and marks the map for writing. */
    public synchronized void put(String key, String value) {
        KeyValueMap map = mapRef.getReference();
        map.put(key, value);
        mapRef.set(map, true);
    }
}
