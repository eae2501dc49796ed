/*
 * Exercises CallbackAdapter, each case built from a mode number and a target, then driven through
 * one callback method: ad responses, billing replies encoded for the message channel, sample-index
 * lookup, result completion and continuation, database jobs, track entries, dp conversion and
 * overlay taps. Most cases compare what reached the target with an expected list, often gathered
 * in got by a recording proxy.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.controller.*;
import android.database.DatabaseUtils;
import android.os.Looper;
import androidx.datastore.preferences.protobuf.j_2;
import billing.*;
import iap.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pending.PendingResult;
import regions.*;
import session.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final android.app.Application ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds a proxy for the given interfaces that appends each call's first argument to got, or
     * the method name for a call with no arguments.
     */
    private Object recorder(Class<?>... types) {
        return java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, a) -> got.add(a == null ? m.getName() : a[0]));
    }

    @Test
    public void adResponseLoadsTheBridgesSlotOnTheMainThread() {
        // DispatchTaskTest loads each slot class; here the post, and SwitchTask's adapters (no bridge) ignored.
        var next = new slot.SlotConfig(new request.AdRequest("l2", "s"), null, new media.Dimensions(320, 50), null);
        var impl = new AdSlotImpl(ctx, "s");
        impl.listener.onAdResponse(next);
        new CallbackAdapter(6, new Object()).onAdResponse(next);
        assertEquals(LoadState.NOT_LOADED, impl.loadState);
        // The load is posted to the main looper: the slot stays NOT_LOADED until idling, then
        // shows LOADED with the new config on its view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(LoadState.LOADED, next), List.of(impl.loadState, impl.adView.slotConfig));

        var builder = new collect.ReadOnlyListBuilder();
        // Mode 0 with a list builder adds the accepted entry to it.
        new CallbackAdapter(0, builder).accept(new entries.ListEntry("e"));
        assertEquals("e", ((entries.ListEntry) builder.build().get(0)).value);
    }

    @Test
    public void billingRepliesGoToDart() throws Exception {
        var ok = new PaymentResult(0, "done");
        var reply = new CallbackAdapter(0, recorder(BillingResultCallback.class));
        reply.onPurchasesUpdated(ok, List.of("p"));
        reply.onBillingResult(ok);
        reply.onBillingConfigResponse(ok, new BillingSettings(null));
        reply.onConsumeResponse(ok, "token");
        reply.onInAppMessageResponse(new InAppMessageResult(1, "t1"));
        reply.onInAppMessageResponse(new InAppMessageResult(2, "t2"));
        reply.notifyEmpty(ok);
        var r = new BillingResultData(0, "done");
        var codec = ae.IapMessageCodec.INSTANCE;
        // Both sides go through the codec, so values and types are compared as sent: results
        // become BillingResultData, absent settings an empty string, codes 1 and 2
        // SUBSCRIPTION_STATUS_UPDATED and NO_ACTION_NEEDED, and notifyEmpty a TokenResponse with
        // an empty token.
        assertEquals(codec.encodeMessage(List.of(new PurchasesResponse(r, List.of("p")), r,
                new BillingConfigResponse(r, ""), r, new InAppMessageResponse(MessageAction.SUBSCRIPTION_STATUS_UPDATED, "t1"),
                new InAppMessageResponse(MessageAction.NO_ACTION_NEEDED, "t2"), new TokenResponse(r, ""))),
                codec.encodeMessage(got));

        var messenger = new RecordingMessenger();
        var products = new ArrayList<>(List.of(new ChoiceProduct("a", "o1", "subs"), new ChoiceProduct("b", "o2", "other")));
        new CallbackAdapter(0, new CallbackApi(messenger)).sendUserSelectedAlternativeBilling(
                new choice.IconLoader(new org.json.JSONObject().put("externalTransactionToken", "ext"), products));
        // The messenger records the channel and then the encoded choice; the product of type subs
        // maps to SUBS and the one of type other to INAPP.
        assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling",
                codec.encodeMessage(List.of(new UserChoice(null, "ext", List.of(new UserChoiceItem("a", "o1",
                ProductKind.SUBS), new UserChoiceItem("b", "o2", ProductKind.INAPP)))))), messenger.sent);
    }

    @Test
    public void sampleIndexCompletionAndContinuation() {
        var seek = new CallbackAdapter(0, new com.google.android.gms.internal.ads.o2_2(48000, 100_000));
        // The expected values fit index = time × 48,000 / 1,000,000 kept within 0 to 99,999:
        // 500,000 gives 24,000, 10,000,000 would give 480,000 and is held at 99,999, and -1
        // becomes 0.
        assertEquals(List.of(24_000L, 99_999L, 0L), List.of(seek.toSampleIndex(500_000), seek.toSampleIndex(10_000_000), seek.toSampleIndex(-1)));

        var failure = new Exception("x");
        var reply = recorder(results.VoidResult.class, results.ResultSink.class);
        // Mode 17 reports success as a call with no arguments and mode 0 passes the value on,
        // while both pass the failure exception.
        for (int kind : new int[] {17, 0}) {
            new CallbackAdapter(kind, reply).onComplete(new PendingResult("v", null));
            new CallbackAdapter(kind, reply).onComplete(new PendingResult(null, failure));
        }
        assertEquals(List.of("success", failure, "v", failure), got);

        var next = new PendingResult("n", null);
        assertSame(next, new CallbackAdapter(1, (Callable<Object>) () -> next).then(null));
        var done = (PendingResult) new CallbackAdapter(0, (Runnable) () -> got.add("ran")).then(null);
        // Mode 0 runs the runnable and returns a successful result with a null value.
        assertTrue(done.isSuccessful() && done.getValue() == null && got.contains("ran"));
        // A checked exception from the callable comes out of then as an IOException.
        assertThrows(IOException.class, () -> new CallbackAdapter(1, (Callable<Object>) () -> { throw new IOException(); }).then(null));
    }

    @Test
    public void executeResetsMetricsOrSchedulesEachActiveTarget() {
        var store = new storage.EventStore(android.database.sqlite.SQLiteDatabase.create(null), () -> 42L);
        var db = store.getDatabase();
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 3)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (7)");
        // Mode 12 deletes the dropped-event rows and stores the clock's 42 as the last upload
        // time.
        new CallbackAdapter(12, new com.google.android.gms.internal.consent_sdk.d_2(store)).execute();
        assertEquals(List.of(0L, 42L), List.of(DatabaseUtils.queryNumEntries(db, "log_event_dropped"),
                DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null)));

        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0), (2, 'idle', 1)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1)");
        var scheduler = new SessionHolder(null);
        new CallbackAdapter(0, new support.StartupRescheduler(store, scheduler)).execute();
        var job = scheduler.scheduled.get(0);
        // Only context 1 has an event row, so a single job is scheduled, for the cct backend, with
        // 1 and false as its other values.
        assertEquals(List.of(1, "cct", 1, false), List.of(scheduler.scheduled.size(), ((transport.DeliveryContext) job[0]).backendName, job[1], job[2]));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "hdpi")
    public void createOneTrackEntryAGroupAndDpToPx() {
        var parameters = new trackselection.SelectorParameters();
        var tracks = new CallbackAdapter(0, parameters).create(2, new media.TrackGroupInfo("f0", "f1"), new int[] {4, 3});
        var second = (trackselection.TrackEntry) tracks.get(1);
        // One entry is made per format in the group; the second carries renderer index 2, track
        // index 1, support value 3 from the array, and the parameters.
        assertEquals(List.of(2, 2, 1, 3, parameters), List.of(tracks.size(), second.rendererIndex, second.trackIndex, second.formatSupport, second.parameters));
        // 3 dp at density 1.5 is 4.5 px, truncated to 4.
        assertEquals(4, new CallbackAdapter(0, new app.holder.PairHolder(ctx, null)).dpToPx(3));
    }

    @Test
    public void tapsActOnTheRegionUnderThem() {
        var hub = new OverlayHub(ctx);
        hub.onClose = () -> got.add("close");
        var controller = new OverlayController((StateListener) recorder(StateListener.class), hub);
        var session = new SessionHolder(new j_2(2, 5, 6, null));
        session.paused = true;
        var host = new AdViewHost(ctx, null, null, null, null, null, null, null);
        ((List<Object>) session.listeners).add(host);
        hub.clickSessions.add(new ads.AdSessionClient(() -> got.add("click"), null));
        hub.toggleSessions.add(new ads.AdSessionClient(null, session));
        // A tap on a region of each type (then an OPEN_URL without a URL), then a miss.
        var tap = new CallbackAdapter(0, controller);
        var types = HitType.values();
        for (int i = 0; i <= types.length; i++) {
            var url = i == HitType.OPEN_URL.ordinal() ? "https://127.0.0.1/offer" : null;
            var type = i < types.length ? types[i] : HitType.OPEN_URL;
            // Regions sit 10 px apart, so a tap at i × 10 + 5 lands inside region i; for i = 2
            // that is x = 25, within the 20 to 30 band.
            controller.regions.add(new HitRegion(type, url, new android.graphics.RectF(i * 10, 0, i * 10 + 10, 10), 0));
            tap.handleTap(i * 10 + 5, 5);
        }
        tap.handleTap(-5, 5);
        // The StateListener calls show up by method name because they take no arguments.
        assertEquals(List.of("click", "onResumeEvent", "onSuspend", "onEnd", "close", "onBegin"), got);
        // The session's state value has become 3, and the host's toggle stays on until the main
        // looper runs.
        assertEquals(List.of(3, true), List.of(((j_2) session.state).a, host.toggle.get()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.toggle.get());
        assertEquals(android.net.Uri.parse("https://127.0.0.1/offer"), shadowOf(ctx).getNextStartedActivity().getData());
        // Only one activity was started, for the region that had a URL.
        assertNull(shadowOf(ctx).getNextStartedActivity());

        // Mode 0 with an OnResultAny passes the received value straight to it.
        new CallbackAdapter(0, (com.revenuecat.purchases.hybridcommon.OnResultAny<Object>) got::add).onReceived(true);
        assertEquals(true, got.get(got.size() - 1));
    }
}
