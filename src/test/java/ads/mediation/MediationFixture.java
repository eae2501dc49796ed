package ads.mediation;

import android.content.Context;
import java.lang.reflect.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Base of the mediation helper, AppUtils and ControllerTask tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class MediationFixture {
    protected final Context context = RuntimeEnvironment.getApplication();

    /** An implementation of the interface whose calls go to the handler. */
    public static <T> T fake(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(MediationFixture.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /** Runs a suspend call to its end; what it throws comes back as its result. */
    public static Object await(Function2<CoroutineScope, Continuation<Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (Exception e) {
            return e;
        }
    }
}
