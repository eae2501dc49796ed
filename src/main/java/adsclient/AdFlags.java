package adsclient;

import com.google.android.gms.internal.ads.am;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client's flag values. */
public final class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final Store store = new Store();

    /** Flag values: an override if one is set, else the flag's own (an am's) value. */
    public static final class Store {
        public final Map<Object, Object> overrides = new ConcurrentHashMap<>();

        public Object get(Object flag) {
            Object value = overrides.get(flag);
            if (value == null && flag instanceof am) {
                value = ((am) flag).r();
            }
            return value;
        }
    }
}
