package bundles;

import android.os.Bundle;

/** Typed reads from a Bundle. */
public final class BundleReader {
    private BundleReader() {
    }

    /** The Bundle stored under key, or null when there is none or the value is of another type. */
    public static Bundle getBundle(String key, Bundle source) {
        Object value = source.get(key);
        return value instanceof Bundle ? (Bundle) value : null;
    }
}
