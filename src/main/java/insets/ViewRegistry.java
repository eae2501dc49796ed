package insets;

import java.util.WeakHashMap;

/** Views that have an insets listener set, with that listener. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
