package presets;

import android.util.Pair;
import io.flutter.plugins.googlemobileads.a_2;

/** Starting values that holders copy: `base` pairs three ten-slot long tables (an a_2) with one more ten-slot table, all zero. */
public final class Presets {
    public static final Pair<Object, Object> base;

    static {
        a_2 tables = new a_2();
        tables.a = new long[10];
        tables.b = new long[10];
        tables.c = new long[10];
        base = Pair.create(tables, new long[10]);
    }

    private Presets() {
    }
}
