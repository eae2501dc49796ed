package firebase;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;

/** One app instance: its context, the key its persisted files are named by, and whether it was deleted. */
public final class AppInstance {
    public final Context context;
    public final String persistenceKey;
    public final AtomicBoolean deleted = new AtomicBoolean(false);

    public AppInstance(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    /** Throws IllegalStateException once the instance was deleted. */
    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
