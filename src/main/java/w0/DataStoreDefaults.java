package w0;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Defaults of data store delegates. */
public final class DataStoreDefaults {
    /** The default migrations producer: no migrations. */
    public static final Function1<Context, List<Object>> NO_MIGRATIONS = context -> Collections.emptyList();

    private DataStoreDefaults() {
    }
}
