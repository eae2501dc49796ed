/*
 * Base class for the Robolectric tests of the mediation code. It gives each test the application
 * context, a list out that fakes write to, and a callback that adds its first argument to out. Its
 * helpers build interface fakes from a handler, run a suspend block to its end, build an ad source
 * config and call Result-returning factories by reflection.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;
import java.lang.reflect.*;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public abstract class MediationFixture {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected final List<Object> out = new ArrayList<>();
    /**
     * Each call on this callback, success or failure, appends its first argument to out.
     */
    protected final v8.AdCallback callback = fake(v8.AdCallback.class, (p, m, a) -> out.add(a[0]));

    /**
     * Builds a dynamic proxy: each call on the interface goes to handler, whose return value
     * becomes the call's result.
     */
    public static <T> T fake(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** Runs a suspend call to its end; what it throws comes back as its result. */
    public static Object await(Function2<CoroutineScope, Continuation<Object>, Object> block) {
        try {
            // Exceptions are returned rather than thrown, so a test can assert on them like any
            // other result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (Exception e) {
            return e;
        }
    }

    protected v8.AdSourceConfig config(String applicationId, String watermark) {
        Bundle params = new Bundle();
        params.putString("application_id", applicationId);
        return new v8.AdSourceConfig(context, "bid", params, null, watermark);
    }

    /** Calls a factory that returns a Result; its errors go to out. */
    protected Object create(Object owner, String factory, String applicationId) throws Exception {
        // The factory is found by its name plus the -gIAlu-s suffix. It is called with a config
        // whose watermark is wm and with the shared callback.
        return owner.getClass().getMethod(factory + "-gIAlu-s", v8.AdSourceConfig.class, v8.AdCallback.class)
                .invoke(owner, config(applicationId, "wm"), callback);
    }
}
