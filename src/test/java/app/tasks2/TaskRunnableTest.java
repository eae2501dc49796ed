package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import ads.*;
import admanager.*;
import adsclient.*;
import apiclient.*;
import apiinternal.*;
import app.factory.TaggedDelegate;
import app.ui.CallbackAdapter;
import banner.*;
import billing.*;
import bridge.ActivityBridge;
import channel.PluginChannel;
import collect.ReadOnlyListBuilder;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import common.ConnectionStatus;
import controller.ImageCallback;
import dynamic.ObjectHandle;
import entries.ListEntry;
import executors.SerialExecutor;
import iap.*;
import icons.IconLoader;
import images.RemoteImageView;
import io.flutter.plugins.googlemobileads.a_2;
import io.flutter.plugins.googlemobileads.v0_2;
import jobs.*;
import nativead.NativeAdHandle;
import render.SurfaceRenderer;
import session.SessionHolder;
import signin.SignInResponse;
import viewhost.ViewHost;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.LogRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private static final ConnectionStatus OK = new ConnectionStatus(0, null, null);
    private final ApiManager manager = new ApiManager();
    private final ApiKey key = new ApiKey("k");
    private final ApiClientHolder holder = new ApiClientHolder();

    {
        manager.clients.put(key, holder);
    }

    static final class Rec implements BillingResultCallback, AcknowledgeListener, ConsumeListener, DetailsListener, PurchasesListener {
        final List<Object> got = new ArrayList<>();
        public void success(Object r) { got.add(r); }
        public void error(Throwable e) { got.add(e); }
        public void onAcknowledged(PaymentResult r) { got.add(r); }
        public void onConsumed(PaymentResult r, String token) { got.addAll(Arrays.asList(r, token)); }
        public void onDetails(PaymentResult r, QueryOutcome o) { got.addAll(Arrays.asList(r, o.details, o.unfetched)); }
        public void onPurchases(PaymentResult r, List p) { got.addAll(Arrays.asList(r, p)); }
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    private static void run(int kind, Object payload, Object argument) {
        new TaskRunnable(kind, payload, argument).run();
    }

    @Test
    public void fontValueAndAdEventAreHandedOver() {
        TaggedDelegate delegate = new TaggedDelegate(0);
        i3_2 fontReceiver = new i3_2();
        delegate.target = fontReceiver;
        run(0, delegate, Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, fontReceiver.a);
        ReadOnlyListBuilder list = new ReadOnlyListBuilder();
        ListEntry entry = new ListEntry("v");
        run(1, new CallbackAdapter(0, list), entry);
        assertEquals(Arrays.asList(entry), list.build());
        List<Object> calls = new ArrayList<>();
        a_2 adManager = new a_2();
        adManager.c = new PluginChannel("plugins.flutter.io/google_mobile_ads", (m, args) -> calls.add(m) && calls.add(args));
        adManager.j0(3, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onAdEvent", calls.get(0));
        assertEquals(3, ((Map) calls.get(1)).get("adId"));
    }

    @Test
    public void adLoadsReachTheServiceOrReportTheirFailure() {
        AdLoaderService service = new AdLoaderService();
        InternalRequest req = new InternalRequest();
        run(2, new AdRequestLoader(ctx, service), req);
        service.dead = true;
        run(2, new AdRequestLoader(ctx, service), req);
        assertEquals(1, service.requests.size());
        assertTrue(logged("Ads", "Failed to load ad."));
        AdViewBase view = new AdViewBase(ctx);
        view.controller.adUnitId = "unit";
        run(3, view, new AdRequestBase(req));
        assertSame(req, view.controller.lastRequest);
        run(3, new AdViewBase(ctx), new AdRequestBase(req));
        run(16, new ManagerAdView(ctx), new ManagerAdRequest(req));
        List<String> reports = vt.a(ctx).b;
        assertTrue(reports.get(reports.size() - 2).startsWith("BaseAdView.loadAd: java.lang.IllegalState"));
        assertTrue(reports.get(reports.size() - 1).startsWith("AdManagerAdView.loadAd: java.lang.IllegalState"));
    }

    @Test
    public void serialWorkerDrainsInOrderAndSurvivesExceptions() {
        List<Runnable> started = new ArrayList<>();
        SerialExecutor ex = new SerialExecutor(started::add);
        String[] states = {"IDLE", "QUEUING", "QUEUED", "RUNNING", "null"};
        for (int i = 0; i < states.length; i++) {
            ex.state = i + 1;
            assertEquals("SequentialExecutorWorker{state=" + states[i] + "}", ex.worker.toString());
        }
        List<LogRecord> records = new ArrayList<>();
        java.util.logging.Logger log = SerialExecutor.logger.get();
        log.setFilter(records::add);
        List<String> ran = new ArrayList<>();
        ex.submit(new Runnable() {
            public void run() {
                ran.add(ex.state + " " + ex.worker.toString().equals("SequentialExecutorWorker{running=" + this + "}"));
                new TaskRunnable(ex).run();
                ran.add("left " + ex.queue.size());
                Thread.currentThread().interrupt();
            }
        });
        ex.submit(() -> { ran.add("boom"); throw new IllegalStateException("x"); });
        ex.submit(() -> ran.add("c " + Thread.currentThread().isInterrupted()));
        started.get(0).run();
        log.setFilter(null);
        assertTrue(Thread.interrupted());
        assertEquals(Arrays.asList("4 true", "left 2", "boom", "c false"), ran);
        assertTrue(records.get(0).getMessage().startsWith("Exception while executing runnable"));
        assertEquals(1, ex.state);

        ex.submit(() -> { throw new Error("fatal"); });
        ex.submit(() -> ran.add("after"));
        assertEquals("fatal", assertThrows(Error.class, started.get(1)::run).getMessage());
        assertEquals(1, ex.state);
        assertEquals(1, ex.queue.size());
    }

    private static AdsSettings resetAds() {
        AdsSettings s = AdsSettings.getInstance();
        s.initialized = s.initializing = false;
        s.listeners.clear();
        s.service = null;
        s.requestConfiguration = new RequestConfig();
        return s;
    }

    @Test
    public void mobileAdsInitialisationQueuesAnswersAndConnects() throws Exception {
        BlockingQueue<Thread> answered = new LinkedBlockingQueue<>();
        v0_2 listener = status -> answered.add(Thread.currentThread());
        AdsSettings s = resetAds();
        run(6, null, listener);
        assertTrue(logged("Errors", "Context cannot be null."));
        assertNull(s.service);
        for (am flag : new am[] {am.a, am.b}) {
            s = resetAds();
            s.requestConfiguration.childTag = 1;
            flag.c = true;
            try {
                run(6, ctx, listener);
            } finally {
                flag.c = false;
            }
            assertEquals("AdWorker", answered.poll(5, TimeUnit.SECONDS).getName());
            assertEquals(1, s.service.requestConfiguration.childTag);
        }
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertTrue(logged("Ads", "Initializing on bg thread"));
        s = resetAds();
        run(6, ctx, listener);
        assertSame(Thread.currentThread(), answered.poll());
        assertTrue(logged("Ads", "Initializing on calling thread"));
        assertSame(s, s.service.listeners.get(0).b);
        assertNull(s.service.requestConfiguration);
        assertEquals(Arrays.asList(AdKind.INTERSTITIAL, AdKind.REWARDED, AdKind.APP_OPEN_AD), Arrays.asList(
                s.interstitialPreloader.kind, s.rewardedPreloader.kind, s.appOpenPreloader.kind));
        run(6, ctx, listener);
        assertSame(Thread.currentThread(), answered.poll());
        s.initialized = false;
        s.initializing = true;
        run(6, ctx, listener);
        assertTrue(answered.isEmpty());
        assertEquals(Arrays.asList(listener), s.listeners);
    }

    @Test
    public void billingTimeoutsLogAndAnswerWithTheTimedOutResult() {
        BillingConnection conn = new BillingConnection();
        Rec rec = new Rec();
        CallbackAdapter adapter = new CallbackAdapter(0, rec);
        for (int kind : new int[] {7, 11, 12}) {
            run(kind, conn, adapter);
        }
        for (int kind : new int[] {8, 10, 14, 15}) {
            run(kind, conn, rec);
        }
        List<Object> operations = new ArrayList<>();
        for (Object[] f : conn.failures) {
            assertEquals(24, f[0]);
            assertSame(BillingResults.timedOut, f[2]);
            operations.add(f[1]);
        }
        assertEquals(Arrays.asList(14, 15, 13, 3, 13, 7, 9), operations);
        assertEquals(-3, ((BillingResultData) rec.got.get(0)).responseCode);
        assertEquals("", ((TokenResponse) rec.got.get(1)).token);
        assertEquals("", ((BillingConfigResponse) rec.got.get(2)).countryCode);
        PaymentResult t = BillingResults.timedOut;
        List<Object> none = Collections.emptyList();
        assertEquals(Arrays.asList(t, t, null, t, none, none, t, none), rec.got.subList(3, 11));

        conn.broadcasts.c = adapter;
        run(9, conn, t);
        assertEquals(none, ((PurchasesResponse) rec.got.get(11)).purchasesList);
        conn.broadcasts.c = null;
        run(9, conn, t);
        assertEquals(12, rec.got.size());
        assertTrue(logged("BillingClient", "No valid listener is set in BroadcastManager"));

        AtomicInteger timeouts = new AtomicInteger();
        FutureTask<Object> slow = new FutureTask<>(() -> null);
        FutureTask<Object> done = new FutureTask<>(() -> null);
        done.run();
        for (FutureTask<Object> task : Arrays.asList(slow, done)) {
            run(13, task, (Runnable) timeouts::incrementAndGet);
        }
        assertTrue(slow.isCancelled());
        assertFalse(done.isCancelled());
        assertEquals(1, timeouts.get());
    }

    @Test
    public void viewsStateJobsAndLatencyGoWhereTheyBelong() {
        FrameLayout root = new FrameLayout(ctx);
        View view = new View(ctx);
        run(17, view, new ViewHost(root));
        assertSame(view, root.getChildAt(0));
        Bundle saved = new Bundle();
        ActivityBridge bridge = new ActivityBridge();
        run(21, saved, bridge);
        assertSame(saved, bridge.state.restored);
        run(26, new AdOverlay(root), new ObjectHandle(view = new View(ctx)));
        assertSame(view, root.getChildAt(1));
        List<Runnable> executed = new ArrayList<>();
        Job job = () -> { };
        run(27, job, new Dispatcher(executed::add));
        assertEquals(Arrays.asList(job), executed);
        md0 tracker = new md0();
        run(22, tracker, SystemClock.elapsedRealtime() - 250);
        assertEquals("250", tracker.events.get(0).get("cld_r"));
    }

    @Test
    public void connectionResultFetchesTheServiceOrFails() {
        Set<String> scopes = Collections.singleton("email");
        BaseClient plain = new BaseClient(scopes, false);
        q0_2 conn = new q0_2(manager, plain, key);
        run(18, OK, conn);
        assertEquals(Collections.emptySet(), plain.requestedScopes);
        assertEquals(1, plain.serviceRequests);
        BaseClient signIn = new BaseClient(scopes, true);
        q0_2 waiting = new q0_2(manager, signIn, key);
        run(18, OK, waiting);
        assertEquals(0, signIn.serviceRequests);
        waiting.d = new AccessorStub();
        waiting.e = scopes;
        run(18, OK, waiting);
        assertSame(waiting.d, signIn.accessor);
        BaseClient refused = new BaseClient(scopes, false) {
            @Override
            public void getRemoteService(AccountAccessor accessor, Set s) {
                throw new SecurityException("denied");
            }
        };
        run(18, OK, new q0_2(manager, refused, key));
        assertEquals("Failed to get service from broker.", refused.disconnectReason);
        ConnectionStatus failed = new ConnectionStatus(7, null, null);
        run(18, failed, conn);
        assertEquals(10, holder.failures.get(0).code);
        assertSame(failed, holder.failures.get(1));
    }

    private static void signIn(q0_2 conn, int code, int resolutionCode, IBinder accessor) {
        BaseClient signInClient = new BaseClient(null, false);
        SignInResponse response = new SignInResponse(new ConnectionStatus(code, null, null),
                new AccountResolution(new ConnectionStatus(resolutionCode, null, null), accessor));
        run(20, response, new SignInHelper(conn, Collections.singleton("email"), signInClient));
        assertEquals("closed", signInClient.disconnectReason);
    }

    @Test
    public void signInResultStoresTheAccessorOrReportsAndAlwaysCloses() {
        BaseClient api = new BaseClient(null, true);
        q0_2 conn = new q0_2(manager, api, key);
        conn.b = true;
        AccessorStub local = new AccessorStub();
        signIn(conn, 0, 0, local);
        assertEquals(Collections.singleton("email"), conn.e);
        assertSame(local, api.accessor);
        Binder remote = new Binder();
        signIn(conn, 0, 0, remote);
        assertSame(remote, ((AccessorProxy) api.accessor).remote);
        signIn(conn, 0, 0, null);
        signIn(conn, 0, 8, local);
        signIn(conn, 13, 0, local);
        assertEquals(2, api.serviceRequests);
        List<Integer> codes = new ArrayList<>();
        holder.failures.forEach(f -> codes.add(f.code));
        assertEquals(Arrays.asList(4, 8, 13), codes);
    }

    @Test
    public void flagUpdateInvalidatesNamedFlagsAndTellsTheHubOnce() throws Exception {
        AtomicInteger told = new AtomicInteger();
        dd_2 subscribers = new dd_2();
        subscribers.f.addAll(Arrays.asList(new qc_2(), new qc_2()));
        ValueHolder hub = new ValueHolder();
        hub.value = new f5_2(told::incrementAndGet, subscribers);
        tc_2 cached = new tc_2(true, () -> true);
        tc_2 unnamed = new tc_2(true, () -> true);
        cached.a = unnamed.a = new jd(false, new androidx.recyclerview.widget.n0_2(0));
        Map<String, mc_2> registry = (Map<String, mc_2>) tc_2.i.b;
        registry.put("cached", new mc_2(cached));
        registry.put("live", new mc_2(new tc_2(false, null)));
        registry.put("unnamed", new mc_2(unnamed));
        ByteArrayOutputStream update = new ByteArrayOutputStream();
        for (String name : new String[] {"cached", "live", "gone"}) {
            update.write(0x0a);
            update.write(name.length());
            update.write(name.getBytes("UTF-8"));
        }
        try {
            run(19, hub, new o5_2(update.toByteArray()));
            assertNull(cached.a);
            assertEquals(1, ((AtomicInteger) cached.g.b).get());
            assertNotNull(unnamed.a);
            assertEquals(1, told.get());
            run(19, hub, new o5_2(new byte[] {0x0f}));
            hub.value = null;
            run(19, hub, new o5_2(update.toByteArray()));
            assertEquals(1, told.get());
        } finally {
            registry.clear();
        }
    }

    @Test
    public void imageOutcomesReachTheCallbackTarget() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        SessionHolder error = new SessionHolder("io");
        List<Bitmap> got = new ArrayList<>();
        ImageCallback handle = new ImageCallback(0, (NativeAdHandle) got::add);
        ImageCallback icon = new ImageCallback(1, (IconLoader) got::add);
        run(23, handle, new cf_2(false, error, null));
        run(24, icon, error);
        assertSame(error, handle.error);
        run(25, handle, bitmap);
        run(25, icon, bitmap);
        assertEquals(Arrays.asList(null, null, bitmap, bitmap), got);
        AtomicInteger ticks = new AtomicInteger();
        BannerView banner = new BannerView(ctx, new BannerTimer(ticks::incrementAndGet, 1000));
        run(25, new ImageCallback(2, banner), bitmap);
        assertSame(banner.imageView, banner.layout.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, ticks.get());
        RemoteImageView view = new RemoteImageView(ctx);
        run(25, new ImageCallback(3, view), bitmap);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void surfacesGoToTheRenderThread() {
        SurfaceRenderer renderer = new SurfaceRenderer();
        SurfaceTexture texture = new SurfaceTexture(0);
        run(28, texture, renderer);
        shadowOf(renderer.thread.getLooper()).idle();
        assertSame(texture, renderer.surface);
        SurfaceHolder holder = new SurfaceView(ctx).getHolder();
        run(29, holder, renderer);
        shadowOf(renderer.thread.getLooper()).idle();
        assertSame(holder, renderer.surface);
        renderer.thread.quit();
        SurfaceRenderer starting = new SurfaceRenderer();
        starting.thread = new HandlerThread("unstarted");
        run(28, texture, starting);
        assertNull(starting.surface);
    }
}
