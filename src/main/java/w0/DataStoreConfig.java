package w0;

import android.content.Context;

import java.util.List;

import ads.mediation.DataCorruptionHandler;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A named data store of the app: its file, its corruption handler, the migrations to run for a
 * context, and the scope its work runs in.
 */
public final class DataStoreConfig {
    public final String name;
    public final DataCorruptionHandler corruptionHandler;
    public final Function1<Context, List<Object>> produceMigrations;
    public final CoroutineScope scope;

    public DataStoreConfig(String name, DataCorruptionHandler corruptionHandler, Function1<Context, List<Object>> produceMigrations,
            CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
