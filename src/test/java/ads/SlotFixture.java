package ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.controller.AdSdk;
import android.os.Looper;
import com.google.android.gms.internal.ads.uz;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import request.AdRequest;
import slot.SlotConfig;

/** Shared helpers of the slot and listener tests. */
public final class SlotFixture {
    /** Installs an initialised SDK and returns its event log, which sends no reports. */
    public static uz sdk() {
        uz log = AdSdk.initialize(new Object(), new uz()).context.adConfig;
        log.d.clear();
        return log;
    }

    public static SlotConfig config(String slotId, media.Dimensions size) {
        return new SlotConfig(new AdRequest("load-" + slotId, slotId), null, size, null);
    }

    /** Implements type: each call adds its name and its int or AdError arguments to calls, and answers ret. */
    @SuppressWarnings("unchecked")
    public static <T> T rec(Class<T> type, List<String> calls, Object ret) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            calls.add(m.getName());
            for (Object a : args == null ? new Object[0] : args) {
                if (a instanceof Integer || a instanceof errors.AdError) {
                    calls.add(a.toString());
                }
            }
            return ret;
        });
    }

    /** Runs the main looper until done holds (at most 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A server on 127.0.0.1 answering every request with handler; the caller stops it. */
    public static HttpServer serve(HttpHandler handler) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
