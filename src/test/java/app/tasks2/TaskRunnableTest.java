/*
 * Drives TaskRunnable through its numbered kinds: each test builds the payload and argument a kind
 * expects, runs it, and asserts where the outcome lands, from consumers and ad loaders to billing
 * connections, views and a render thread. Robolectric supplies the context, the captured logs and
 * the loopers. One test centres on SerialExecutor, covering its worker's state names and how a
 * drain handles interrupts, exceptions and errors.
 */
package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import android.view.*;
import ads.*;
import adsclient.*;
import apiclient.*;
import apiinternal.*;
import billing.*;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import controller.ImageCallback;
import executors.SerialExecutor;
import iap.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final android.content.Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Keeps only each entry's message text, in the order Robolectric captured them.
     */
    private static List<String> logs(String tag) {
        return org.robolectric.shadows.ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
    }

    private static common.ConnectionStatus status(int code) {
        return new common.ConnectionStatus(code, null, null);
    }

    private static void run(int kind, Object payload, Object argument) {
        new TaskRunnable(kind, payload, argument).run();
    }

    @Test
    public void fontValueAndAdEventAreHandedOver() {
        var delegate = new app.factory.TaggedDelegate(0);
        delegate.target = new i3_2();
        run(0, delegate, Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, ((i3_2) delegate.target).a);
        var got = new ArrayList<Object>();
        run(1, (functions.ValueConsumer) got::add, "v");
        var adManager = new io.flutter.plugins.googlemobileads.a_2();
        // The handler records the method name and then the arguments; both add calls return true,
        // so the && always evaluates the second.
        adManager.c = new channel.PluginChannel("ads", (m, args) -> got.add(m) && got.add(args));
        var event = new HashMap<>();
        // Kind 5 takes the event map as payload and the ad manager as argument; the channel gets
        // it as onAdEvent, after the v from kind 1.
        run(5, event, adManager);
        assertEquals(List.of("v", "onAdEvent", event), got);
    }

    @Test
    public void adLoadsReachTheServiceOrReportTheirFailure() {
        var service = new AdLoaderService();
        var req = new InternalRequest();
        var loader = new AdRequestLoader(ctx, service);
        run(2, loader, req);
        service.dead = true;
        run(2, loader, req);
        // Only the first load reaches the service; the load against the dead service leaves the
        // one Ads entry instead.
        assertEquals(1, service.requests.size());
        assertEquals(List.of("Failed to load ad."), logs("Ads"));
        var view = new AdViewBase(ctx);
        view.controller.adUnitId = "unit";
        run(3, view, new AdRequestBase(req));
        // Kind 3 hands the inner request, not its wrapper, to the controller of a view that has an
        // ad unit id.
        assertSame(req, view.controller.lastRequest);
        run(3, new AdViewBase(ctx), new AdRequestBase(req));
        run(16, new admanager.ManagerAdView(ctx), new admanager.ManagerAdRequest(req));
        // The three view loads leave exactly two CrashReporter entries, naming the base view's and
        // the manager view's loadAd.
        assertEquals(List.of("BaseAdView.loadAd", "AdManagerAdView.loadAd"), logs("CrashReporter"));
    }

    @Test
    public void serialWorkerDrainsInOrderAndSurvivesExceptions() {
        var started = new ArrayList<Runnable>();
        // The start action is only recorded, never run, so the test decides when each drain
        // happens.
        var ex = new SerialExecutor(started::add);
        // Steps the state field through five consecutive values: the worker names the first four
        // and shows null for the fifth.
        for (var state : "IDLE QUEUING QUEUED RUNNING null".split(" ")) {
            assertEquals("SequentialExecutorWorker{state=" + state + "}", ex.worker.toString());
            ex.state++;
        }
        var ran = new ArrayList<Object>();
        var log = SerialExecutor.logger.get();
        // Records the part of each executor log message before the word runnable; since add
        // returns true, the record is still logged.
        log.setFilter(r -> ran.add(r.getMessage().split(" runnable")[0]));
        ex.submit(new Runnable() {
            public void run() {
                new TaskRunnable(ex).run();
                // Mid-drain the state reads 4, both later tasks are still queued and the worker
                // names this task as running, even after the nested TaskRunnable ran.
                ran.add(ex.state + " " + ex.queue.size() + " " + ex.worker.toString().equals("SequentialExecutorWorker{running=" + this + "}"));
                // This interrupt must not reach the third task, which records false; the drain
                // restores it on the test thread, as the Thread.interrupted check shows.
                Thread.currentThread().interrupt();
            }
        });
        ex.submit(() -> { throw new IllegalStateException(); });
        ex.submit(() -> ran.add(Thread.currentThread().isInterrupted()));
        started.get(0).run();
        log.setFilter(null);
        assertTrue(Thread.interrupted());
        assertEquals(List.of("4 2 true", "Exception while executing", false), ran);
        assertEquals(1, ex.state);
        ex.submit(() -> { throw new StackOverflowError(); });
        ex.submit(() -> {});
        // An Error is not absorbed like the exception above: it escapes the drain, leaving state 1
        // and the no-op task still queued.
        assertThrows(StackOverflowError.class, started.get(1)::run);
        assertEquals(1, ex.state);
        assertEquals(1, ex.queue.size());
    }

    @Test
    public void mobileAdsInitialisationQueuesAnswersAndConnects() throws Exception {
        var answered = new LinkedBlockingQueue<Thread>();
        io.flutter.plugins.googlemobileads.v0_2 listener = status -> answered.add(Thread.currentThread());
        var s = AdsSettings.getInstance();
        run(6, null, listener);
        run(6, ctx, listener);
        assertEquals(List.of("Context cannot be null."), logs("Errors"));
        // Both calls, the one with a null context included, queue the listener instead of
        // answering it before initializing is cleared.
        assertEquals(List.of(listener, listener), s.listeners);
        s.listeners.clear();
        s.initializing = false;
        // With the queue emptied and the flag cleared, the listener is answered on the test thread
        // before the call returns.
        run(6, ctx, listener);
        assertSame(Thread.currentThread(), answered.poll());
        run(6, ctx, listener);
        assertSame(Thread.currentThread(), answered.poll());
        assertSame(s, s.service.listeners.get(0).b);
        assertNull(s.service.requestConfiguration);
        assertEquals(List.of(AdKind.values()), List.of(s.interstitialPreloader.kind, s.rewardedPreloader.kind, s.appOpenPreloader.kind));
        s.requestConfiguration.childTag = 1;
        // Each flag, set for one run with initialized cleared, moves initialisation onto a thread
        // named AdWorker, which answers the listener and pushes the child tag 1 to the service.
        for (var flag : List.of(am.a, am.b)) {
            s.initialized = false;
            flag.c = true;
            run(6, ctx, listener);
            flag.c = false;
            // The answer comes from another thread, so poll waits; on timeout it would give null
            // and fail at getName.
            assertEquals("AdWorker", answered.poll(5, TimeUnit.SECONDS).getName());
            assertEquals(1, s.service.requestConfiguration.childTag);
        }
        assertEquals(List.of("Initializing on calling thread", "Initializing on bg thread"), logs("Ads"));
    }

    @Test
    public void billingTimeoutsLogAndAnswerWithTheTimedOutResult() {
        var conn = new BillingConnection();
        var got = new ArrayList<Object>();
        var adapter = new app.ui.CallbackAdapter(0, new BillingResultCallback() {
            public void success(Object r) {
                got.add(r instanceof PigeonData d ? d.toList().get(1) : ((BillingResultData) r).responseCode);
            }
            public void error(Throwable error) {}
        });
        // Each of these six kinds adds one value to got and records one failure.
        List.of(7, 8, 10, 11, 12, 15).forEach(kind -> run(kind, conn, adapter));
        run(14, conn, (DetailsListener) (r, o) -> Collections.addAll(got, r, o.details, o.unfetched));
        var t = BillingResults.timedOut;
        // The seven failures come back in run order; the middle value differs per kind, for
        // example 14 for kind 7 and 7 for kind 14.
        assertEquals(List.of(14, 3, 13, 15, 13, 9, 7), conn.failures.stream().map(f -> f[1]).toList());
        assertTrue(conn.failures.stream().allMatch(f -> f[0].equals(24) && f[2] == t));
        run(9, conn, t);
        assertTrue(logs("BillingClient").contains("No valid listener is set in BroadcastManager"));
        var slow = new CompletableFuture<>();
        Runnable timeout = () -> got.add(slow.isCancelled());
        // Kind 13 runs the timeout only for a pending future, which it cancels first: the slow
        // future adds true, the completed one adds nothing.
        run(13, slow, timeout);
        run(13, CompletableFuture.completedFuture(null), timeout);
        var none = List.of();
        assertEquals(List.of(-3, -3, -3, "", "", none, t, none, none, true), got);
    }

    @Test
    public void viewsStateJobsAndLatencyGoWhereTheyBelong() {
        var root = new android.widget.FrameLayout(ctx);
        var view = new View(ctx);
        run(17, view, new viewhost.ViewHost(root));
        assertSame(view, root.getChildAt(0));
        var saved = new Bundle();
        var bridge = new bridge.ActivityBridge();
        run(21, saved, bridge);
        assertSame(saved, bridge.state.restored);
        run(26, new AdOverlay(root), new dynamic.ObjectHandle(view = new View(ctx)));
        assertSame(view, root.getChildAt(1));
        var ran = new ArrayList<>();
        // The dispatcher runs jobs inline, so kind 27's job has run by the next line.
        run(27, (jobs.Job) () -> ran.add(27), new jobs.Dispatcher(Runnable::run));
        assertEquals(List.of(27), ran);
        var tracker = new md0();
        run(22, tracker, SystemClock.elapsedRealtime() - 250);
        // Kind 22 stores the elapsed time as a string under cld_r; the test clock stays still
        // between the two reads, so it is exactly 250.
        assertEquals("250", tracker.events.get(0).get("cld_r"));
    }

    /**
     * Each call gives the helper a fresh client and checks that kind 20 disconnects it with the
     * reason closed, whatever the codes and accessor.
     */
    private static void signIn(q0_2 conn, int code, int resolutionCode, IBinder accessor) {
        var signInClient = new BaseClient(null, false);
        run(20, new signin.SignInResponse(status(code), new AccountResolution(status(resolutionCode), accessor)),
                new SignInHelper(conn, Set.of("email"), signInClient));
        assertEquals("closed", signInClient.disconnectReason);
    }

    @Test
    public void connectionAndSignInResultsFetchTheServiceOrFail() {
        var manager = new ApiManager();
        var key = new ApiKey("k");
        var holder = new ApiClientHolder();
        manager.clients.put(key, holder);
        var plain = new BaseClient(null, false);
        run(18, status(0), new q0_2(manager, plain, key));
        assertEquals(Set.of(), plain.requestedScopes);
        var refused = new BaseClient(null, false) {
            public void getRemoteService(AccountAccessor accessor, Set s) {
                throw new SecurityException();
            }
        };
        run(18, status(0), new q0_2(manager, refused, key));
        // A SecurityException from the service request disconnects the client with this reason.
        assertEquals("Failed to get service from broker.", refused.disconnectReason);
        var api = new BaseClient(null, true);
        var conn = new q0_2(manager, api, key);
        run(18, status(0), conn);
        var local = new AccessorStub();
        signIn(conn, 0, 0, local);
        assertEquals(Set.of("email"), conn.e);
        run(18, status(0), conn);
        assertSame(local, api.accessor);
        var remote = new Binder();
        signIn(conn, 0, 0, remote);
        // A bare Binder is wrapped in an AccessorProxy holding it.
        assertSame(remote, ((AccessorProxy) api.accessor).remote);
        signIn(conn, 0, 0, null);
        signIn(conn, 0, 8, local);
        signIn(conn, 13, 0, local);
        run(18, status(7), conn);
        assertEquals(3, api.serviceRequests);
        // Five failures reach the holder in order; the last three carry the resolution code 8 and
        // the status codes 13 and 7 fed in above.
        assertEquals(List.of(10, 4, 8, 13, 7), holder.failures.stream().map(f -> f.code).toList());
    }

    @Test
    public void flagUpdateInvalidatesNamedFlagsAndTellsTheHubOnce() {
        var told = new ArrayList<>();
        var subscribers = new dd_2();
        subscribers.f.addAll(List.of(new qc_2(), new qc_2()));
        var hub = new ValueHolder();
        hub.value = new f5_2(() -> told.add(1), subscribers);
        var cached = new tc_2(true, null);
        var unnamed = new tc_2(true, null);
        cached.a = unnamed.a = new jd(true, null);
        // This map is static and outlives the test, hence the clear at the end.
        var registry = (Map) tc_2.i.b;
        registry.put("cached", new mc_2(cached));
        registry.put("live", new mc_2(new tc_2(false, null)));
        registry.put("unnamed", new mc_2(unnamed));
        // The update names cached, live and gone: live's entry was built with false, and gone has
        // no entry at all.
        var update = new o5_2("\n\6cached\n\4live\n\4gone".getBytes());
        run(19, hub, update);
        // Only cached has a cleared and g.b reading 1; unnamed keeps a even though it holds the
        // same object.
        assertNull(cached.a);
        assertEquals("1", cached.g.b.toString());
        assertNotNull(unnamed.a);
        run(19, hub, new o5_2(new byte[] {0x0f}));
        hub.value = null;
        run(19, hub, update);
        // Across the three runs, the last with an empty hub, the hub's callback fires once.
        assertEquals(1, told.size());
        registry.clear();
    }

    @Test
    public void imageOutcomesReachTheCallbackTarget() {
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        var error = new session.SessionHolder("io");
        var got = new ArrayList<Bitmap>();
        var handle = new ImageCallback(0, (nativead.NativeAdHandle) got::add);
        var icon = new ImageCallback(1, (icons.IconLoader) got::add);
        run(23, handle, new cf_2(false, error, null));
        run(24, icon, error);
        // A failed outcome (kind 23) and an error (kind 24) each hand null to their target, and
        // the handle keeps the error.
        assertSame(error, handle.error);
        run(25, handle, bitmap);
        run(25, icon, bitmap);
        var banner = new banner.BannerView(ctx, new banner.BannerTimer(() -> got.add(null), 1000));
        run(25, new ImageCallback(2, banner), bitmap);
        assertSame(banner.imageView, banner.layout.getChildAt(0));
        // Advancing the main looper one second fires the 1000 ms banner timer, adding the last
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(null, null, bitmap, bitmap, null), got);
        var view = new images.RemoteImageView(ctx);
        run(25, new ImageCallback(3, view), bitmap);
        assertSame(bitmap, ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void surfacesGoToTheRenderThread() {
        var renderer = new render.SurfaceRenderer();
        var texture = new SurfaceTexture(0);
        run(28, texture, renderer);
        // Kind 28 posts to the renderer's own thread, so its looper must be idled before the
        // surface is set.
        var looper = shadowOf(renderer.thread.getLooper());
        looper.idle();
        assertSame(texture, renderer.surface);
        var holder = new SurfaceView(ctx).getHolder();
        run(29, holder, renderer);
        looper.idle();
        assertSame(holder, renderer.surface);
        // Without a handler, kind 28 drops the surface and the holder stays.
        renderer.handler = null;
        run(28, texture, renderer);
        assertSame(holder, renderer.surface);
        renderer.thread.quit();
    }
}
