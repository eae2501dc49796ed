/*
 * Runs DispatchTask, whose int kind selects what it does with its two objects, once per kind with
 * collaborators built to show the effect. Effects land in got through lambdas or recorder proxies,
 * or in fields of the collaborators. Work posted to the main looper is flushed by idle() before
 * the assertions. inputFinished uses the other constructor, which takes a host and its input
 * future, to finish an AdViewHost from an input that has already completed.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.AdCallbackHolder;
import ads.controller.*;
import android.graphics.Typeface;
import android.os.*;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.*;
import com.google.common.util.concurrent.*;
import java.util.*;
import media.Dimensions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import slot.SlotConfig;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        // Logs each call as its method name plus its argument list, as in success[null].
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> got.add(m.getName() + Arrays.asList(a))));
    }

    private static void run(int kind, Object primary, Object secondary) {
        new DispatchTask(kind, primary, secondary).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static futures.AdViewHost inputFinished(ListenableFuture<?> input, int remaining) {
        // Builds a fresh host with the given count of remaining inputs and runs the completion
        // task on it once.
        var host = new futures.AdViewHost(input, remaining, null);
        new DispatchTask(host, input, 0).run();
        return host;
    }

    @Test
    public void resultsStatusAndTokenHandedOn() {
        run(0, new requests.NamedRequest((ResultTarget) (name, list) -> got.add(name + list), "ids"), List.of(1));
        var up = new status.StatusEvent(3, "up");
        // The status observer posts to the main handler, so the event appears only after idle().
        run(1, new status.StatusObserver(new Handler(Looper.getMainLooper()), got::add), up);
        idle();
        var signals = new ms();
        var failing = new ms() {
            @Override public void c(String signal) throws RemoteException { throw new RemoteException("gone"); }
        };
        for (ms target : List.of(signals, failing)) {
            // The token "tok" ends up in signals.signal, and the failing target's RemoteException
            // is logged under the Ads tag instead of escaping run().
            run(2, new app.factory.TaggedDelegate(0, new jf_2(target)), new cf_2(true, null, "tok"));
        }
        assertEquals(List.of("ids[1]", up, "tok", "gone"), List.of(got.get(0), got.get(1), signals.signal,
                org.robolectric.shadows.ShadowLog.getLogsForTag("Ads").get(0).throwable.getMessage()));
    }

    @Test
    public void overlayToggleChangesOnlyEnabled() {
        var ad = AdViewHost.create(app, null, null, null, null, null, null, null);
        ad.stateHolder.second = display.ViewState.of("src", 4, 7, true, "x");
        // Kind 3 leaves the toggle and the state's enabled flag false and keeps source, mode,
        // level and extra unchanged.
        run(3, ad, new androidx.datastore.preferences.protobuf.j_2(3, 0, 0, null));
        var state = (display.ViewState) ad.stateHolder.second;
        assertEquals(List.of(false, false, "src", 4, 7, "x"),
                List.of(ad.toggle.get(), state.enabled, state.source, state.mode, state.level, state.extra));
    }

    @Test
    public void slotLoadStoresTheAdThenTellsTheListenersOrFailsWithoutSize() {
        var log = ads.SlotFixture.sdk();
        var container = new FrameLayout(app);
        var loader = new AdSlotLoader(app, "s4", container);
        var impl = new AdSlotImpl(app, "s5");
        var presenter = new AdPresenter(app, "s6");
        var plain = new AdLoader(app, "s7");
        var sizeless = new AdPresenter(app, "s8");
        for (Object h : List.of(loader.session, impl.slotController, presenter.session, plain.session, sizeless.session)) {
            ((AdCallbackHolder) h).bannerRef.set(recorder(AdSlotListener.class));
        }
        // A 320 by 50 size lets all four slots load, with a height-to-width ratio of 50 / 320 =
        // 0.15625.
        var config = new SlotConfig(null, null, new Dimensions(320, 50), null);
        for (Object bridge : List.of(loader.listener, impl.listener, presenter.listener, plain.listener)) {
            ((SlotListenerBridge) bridge).onAdResponse(config);
        }
        var key = new adinfo.AdHandlerKey("ad", null, 0, null, null, 0, null, null);
        ((SlotListenerBridge) sizeless.listener).onAdResponse(new SlotConfig(null, key, new Dimensions(320, 0), null));
        idle();
        assertEquals(Collections.nCopies(4, LoadState.LOADED), List.of(loader.state, impl.loadState, presenter.state, plain.state));
        // got holds the four loaded callbacks, with plain's at index 3, followed by the error
        // callback, five entries in all.
        assertEquals(List.of(container, presenter.container, config, impl.slotBuffer, 0.15625, "onSlotLoaded" + List.of(plain), 5),
                List.of(loader.controller.container, presenter.controller.container, plain.controller.slotConfig, impl.adView.session,
                        ((AdContainerView) presenter.adView).heightToWidthRatio, got.get(3), got.size()));
        ij0 event = log.errors.get(0);
        assertEquals(List.of(LoadState.ERROR, key, sizeless.slot, ads.AdResponse.FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE,
                "onSlotError" + List.of(sizeless, 5)), List.of(sizeless.state, event.b, event.c, ((session.SessionHolder) event.d).value, got.get(4)));
    }

    @Test
    public void billingHandOffsTypefaceAndKind14() {
        var users = new com.revenuecat.purchases.amazon.handler.UserDataHandler();
        var id = new com.amazon.device.iap.model.RequestId();
        // Kinds 9 to 12 hand values on: the pending handler for the id gets a timeout message, the
        // runnable runs, the queued request runs, and the error reaches the lambda.
        users.pending.put(id, e -> got.add(e.message));
        run(9, users, id);
        run(10, (Runnable) () -> got.add("command"), new com.revenuecat.purchases.common.Dispatcher(null));
        var wrapper = new com.revenuecat.purchases.google.BillingWrapper();
        wrapper.pendingRequests.add(() -> got.add("request"));
        run(11, new billing.PaymentResult(0, ""), wrapper);
        var error = new com.revenuecat.purchases.PurchasesError("c", "m");
        run(12, (callbacks.LambdaFunction) got::add, error);
        var fonts = new i3_2();
        run(13, fonts, Typeface.DEFAULT_BOLD);
        assertEquals(List.of("Timeout waiting for user data", "command", "request", error), got);
        assertSame(Typeface.DEFAULT_BOLD, fonts.a);
        // Kind 14 with a null second object throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(14, new FrameLayout(app), null));
    }

    @Test
    public void playerRenderJobWorkAndTransportTasks() {
        var relay = new analytics.EventRelay();
        relay.listeners.add((stamp, flag, e) -> got.addAll(List.of(stamp.period, flag, ((events.EventDispatch) e).counters)));
        Object period = relay.periodQueue.currentPeriod = new source.PeriodId("p", 1);
        var counters = new ds1();
        // The player forwards the counters together with the relay's current period and the flag
        // 1020; kind 18 then passes null to the renderer.
        run(16, new app.holder.MultiHolder(null, new playback.PlayerCallbacks(new playback.Player(relay, null)), 0, false), counters);
        run(18, (render.AdRenderer) got::add, null);
        var service = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService();
        run(19, service, null);
        var source = new td1();
        source.f = new r50(0);
        loading.TaskCallback done = () -> got.add("done");
        // Kind 20 calls done on both runs, before and after b holds a value.
        run(20, source, done);
        source.b = "value";
        run(20, source, done);
        var scheduler = new work.WorkScheduler();
        UUID id = UUID.randomUUID();
        run(21, scheduler, id);
        assertEquals(Arrays.asList(period, 1020, counters, null, "done", "done"), got);
        assertEquals(List.of(true, List.of("value"), Set.of(id.toString())),
                List.of(shadowOf(service).getIsJobFinished(), ((r50) source.f).e, scheduler.cancelled));

        var db = new androidx.work.impl.WorkDatabase(android.database.sqlite.SQLiteDatabase.create(null));
        // Rows a and c carry the offline ping tag with 0 or 1 in the second column and are
        // cancelled in that order; b and e have other values and d has another tag, so those three
        // stay.
        db.db.execSQL("INSERT INTO WorkSpec VALUES ('a',0),('b',2),('c',1),('d',0),('e',5)");
        db.db.execSQL("INSERT INTO WorkTag SELECT IIF(id = 'd', 'other', 'offline_ping_sender_work'), id FROM WorkSpec");
        scheduler.cancelled.clear();
        run(22, db, scheduler);
        assertEquals(List.of("a", "c"), new ArrayList<>(scheduler.cancelled));
        // With the tags of a and c removed, no row is left to cancel.
        db.db.execSQL("DELETE FROM WorkTag WHERE work_spec_id IN ('a','c')");
        scheduler.cancelled.clear();
        run(22, db, scheduler);
        assertTrue(scheduler.cancelled.isEmpty());
        db.db.close();

        var latch = new java.util.concurrent.CountDownLatch(2);
        var job = new upload.UploadJob(new app.factory.TransportHolder(new DeliveryContext("cct", priority.DeliveryPriority.DEFAULT)));
        // Without a delivery service the job still counts the latch down; with one, it schedules
        // delivery to cct at HIGHEST priority, and the two runs leave the latch at 0.
        DeliveryService.initialize(null);
        run(23, job, latch);
        var transport = new DeliveryScheduler();
        DeliveryService.initialize(new DeliveryService(transport));
        run(23, job, latch);
        var sent = (DeliveryContext) transport.scheduled.get(0)[0];
        assertEquals(List.of(0L, "cct", priority.DeliveryPriority.HIGHEST, 1),
                List.of(latch.getCount(), sent.backendName, sent.priority, transport.scheduled.get(0)[1]));
    }

    @Test
    public void pluginCallsAnswerTheirSinkAndFuturesFinish() throws Exception {
        var sink = recorder(results.ResultSink.class);
        apps.AppDirectory.create("one");
        // Kind 24 answers success for "one" on both runs and reports the exception thrown by the
        // delete listener of "two" as an error.
        run(24, "one", sink);
        run(24, "one", sink);
        apps.AppDirectory.create("two").deleteListeners.add(name -> {
            throw new IllegalArgumentException("busy");
        });
        run(24, "two", sink);
        var store = new sessions.SessionStore();
        // Kind 28 succeeds on the open store and reports IllegalStateException once the store is
        // closed.
        run(28, store, sink);
        store.close();
        run(28, store, sink);
        run(25, new bridge.ChannelBridge(got::add), "hi");
        // Kind 99 hands the list to the batch receiver.
        run(99, (batch.BatchReceiver) got::add, new ArrayList<>());
        assertEquals(List.of("success[null]", "success[null]", "error[java.lang.IllegalArgumentException: busy]", "success[null]",
                "error[java.lang.IllegalStateException: SessionStore is closed]", "hi", List.of()), got);

        var cancelled = inputFinished(Futures.immediateCancelledFuture(), 2);
        // A cancelled input cancels the host and clears its input, and a failed input makes join
        // throw with the IOException as its cause.
        assertTrue(cancelled.isCancelled() && cancelled.input == null);
        var failed = inputFinished(Futures.immediateFailedFuture(new java.io.IOException()), 1);
        assertTrue(assertThrows(Exception.class, failed::join).getCause() instanceof java.io.IOException);
        var host = inputFinished(Futures.immediateFuture("a"), 2);
        assertFalse(host.isDone());
        // A successful input with 2 remaining leaves the host open until kind 27 completes it with
        // "given" from the value source.
        run(27, host, (db.ValueSource) () -> "given");
        assertEquals("given", host.get());
    }
}
