package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import persistence.MetadataWriter;

/**
 * The user value of one session. A new value is marked until TaskRunnable kind 2 writes it to
 * {@link #store}.
 */
public final class UserStateStore {
    public final AtomicMarkableReference<String> pendingValue = new AtomicMarkableReference<>(null, false);
    public final MetadataWriter store;
    public final String sessionKey;

    public UserStateStore(MetadataWriter store, String sessionKey) {
        this.store = store;
        this.sessionKey = sessionKey;
    }

    /** Keeps the value and marks it for writing. */
    public void setValue(String value) {
        synchronized (pendingValue) {
            pendingValue.set(value, true);
        }
    }
}
