/*
 * Base class for the ad tests. It starts an HTTP server on a free local port, points both report
 * hosts at it, builds a report environment and an event log, and offers a proxy that records every
 * adapter callback. Tests build pools and dispatchers through it: pools with workers send real
 * requests to the server, while pools without workers leave their tasks queued for queued() to
 * read. close() runs after each test to stop the server, restore the URI builder's static scheme
 * and overrides, and quit every worker thread the test created.
 */
package ads;

import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;
import app.reporting.QueueEntry;
import app.reporting.ReportTask;
import app.reporting.SchedulerWorker;
import app.reporting.WorkerPool;
import beacon.Beacon;
import com.google.android.gms.internal.ads.uz;
import com.sun.net.httpserver.HttpServer;
import core.ReportEnvironment;
import http.HttpClient;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.UriBuilders;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.AdRequest;
import slot.SlotConfig;

/** Base of this area's tests: a report server on 127.0.0.1 for the report hosts, the event log, a callback recorder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdFixture {
    /**
     * Request shared by every dispatcher built here; its slot id matches the one the adapters are
     * given.
     */
    public static final AdRequest REQ = new AdRequest("ld-1", "sl-1");
    /** Each request: {method and URI, User-Agent, Content-Type, body}. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    /**
     * Filled by the callback proxy; tests compare it and clear it after each step.
     */
    public final List<String> calls = new ArrayList<>();
    /** Every adapter's callback: records each call as its name and first argument. */
    public final Object callback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {v8.AdCallback.class,
        callback.BannerAdCallback.class, callback.InterstitialAdCallback.class, callback.RewardedAdCallback.class, callback.NativeAdCallback.class},
            (proxy, method, args) -> {
                // Records the method name, followed by the first argument when the call has any
                // arguments.
                calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                return null;
            });
    /**
     * Response code for every request. It is volatile because the server thread reads it while a
     * test may change it.
     */
    public volatile int status = 200;
    public final HttpServer server;
    public final uz log = new uz();
    public final HttpClient client = new HttpClient(3000, 3000);
    public final ReportEnvironment env;
    private final List<Object> workers = new ArrayList<>();

    protected AdFixture() {
        try {
            // Port 0 lets the system pick a free port, which url() reads back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.createContext("/", ex -> {
            // This runs on the server's thread, which is why requests is a copy-on-write list.
            requests.add(new String[] {ex.getRequestMethod() + " " + ex.getRequestURI(), ex.getRequestHeaders().getFirst("User-Agent"),
                    ex.getRequestHeaders().getFirst("Content-Type"), new String(ex.getRequestBody().readAllBytes(), "UTF-8")});
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        // These settings are static, so close() must reset them or later tests would still reach
        // this server over plain HTTP.
        UriBuilders.scheme = "http";
        // Both report hosts resolve to this server's host and port.
        UriBuilders.hostOverrides.put("report.test", url(""));
        UriBuilders.hostOverrides.put("log.fivecdm.com", url(""));
        app.factory.CacheMaps app = new app.factory.CacheMaps();
        app.appVersion = "1.2";
        app.carrier = "c1";
        // The server host report.test is redirected by the override above; the app, settings and
        // identity values are fixed.
        env = new ReportEnvironment(new connectivity.NetworkMonitor(null), new ReportEnvironment.Server("report.test"), app,
                new settings.SdkSettings("app-1", 0, 2), new ReportEnvironment.Identity("user-1"));
    }

    @After
    public void close() {
        server.stop(0);
        UriBuilders.scheme = "https";
        UriBuilders.hostOverrides.clear();
        for (Object worker : workers) {
            ((SchedulerWorker) worker).thread.quit();
        }
    }

    public String url(String path) {
        return "127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public WorkerPool pool(int n) {
        // Registers a subscriber for this pool on the log's list d, tied to the fixture's client
        // and environment.
        WorkerPool pool = new WorkerPool(log, n, new common.TimeSource() { }, new callbacks.NativeAdHandle(log));
        log.d.add(new ReportSubscriber(pool, client, env));
        // Kept so that close() can quit their threads.
        workers.addAll(pool.workers);
        return pool;
    }

    public static void idle(WorkerPool pool) {
        for (Object worker : pool.workers) {
            // Runs everything queued on each worker's looper before returning.
            org.robolectric.Shadows.shadowOf(((SchedulerWorker) worker).thread.getLooper()).idle();
        }
    }

    public AdDispatcher dispatcher(Beacon... beacons) {
        // Only the beacons vary between dispatchers; the other collaborators are fixed or null,
        // and the log is the fixture's.
        return new AdDispatcher(new AdCallbackHolder(null, new com.google.android.gms.internal.ads.r50(0)), null,
                new session.SessionHolder(new androidx.datastore.preferences.protobuf.j_2(2, 0, 0, null)), null,
                new SlotConfig(REQ, null, null, new ArrayList<>(Arrays.asList(beacons))), log);
    }

    /** Takes the queued entries as "report N" and "beacon URL". */
    public static List<String> queued(WorkerPool pool) {
        List<String> out = new ArrayList<>();
        // Reads the pool's queue directly. Kind 1 tasks hold a BeaconReport, shown by its type;
        // other tasks hold the beacon URL.
        for (Object o : (List) pool.state.b) {
            ReportTask task = (ReportTask) ((QueueEntry) o).item;
            out.add(task.kind == 1 ? "report " + ((report.BeaconReport) task.body).type : "beacon " + task.body);
        }
        ((List) pool.state.b).clear();
        return out;
    }

    /** 0 banner, 1 interstitial, 2 rewarded, else native. */
    public Object adapter(int kind) throws Exception {
        v8.AdCallback sink = (v8.AdCallback) callback;
        Object a = kind == 0 ? new AdListenerHolder("app", "sl-1", null, null, sink, null)
                : kind == 1 ? new LineInterstitialAd("app", "sl-1", "unit", "params", sink, null)
                : kind == 2 ? new AdEventMonitor("app", "sl-1", null, null, sink, null)
                : new FiveNativeAdLoader(new java.lang.ref.WeakReference<>(null), "sl-1", "app", "five", "tag", new y8.AdRequestMetadata(null), sink,
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE));
        // Replaces the public field callback with the recording proxy, so the kind-specific
        // callback also lands in calls.
        a.getClass().getField("callback").set(a, callback);
        return a;
    }

    public AdEventHandler handler(int kind) throws Exception {
        // The handler is given the same kind number as its adapter.
        return new AdEventHandler(adapter(kind), null, kind);
    }
}
