package savedstate;

import android.os.Bundle;
import java.util.LinkedHashMap;

/**
 * A component's saved state: the bundle restored at creation (consumed key by key), the
 * registered state providers (changed under `lock`), and whether it can still set up recreation
 * (false once the state is saved).
 */
public final class SavedStateStore {
    public final Object lock = new Object();
    public final LinkedHashMap<String, Object> providers = new LinkedHashMap<>();
    public boolean isRestored;
    public Bundle restoredState;
    public boolean canRecreate = true;
}
