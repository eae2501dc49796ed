package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import ads.AdSessionClient;
import ads.controller.AdPresenter;
import ads.controller.AdSdkContext;
import ads.controller.AdSlotImpl;
import ads.controller.AdViewHost;
import ads.controller.LoadState;
import ads.controller.SlotListenerBridge;
import androidx.datastore.preferences.protobuf.j_2;
import billing.BillingSettings;
import billing.ChoiceProduct;
import billing.InAppMessageResult;
import billing.PaymentResult;
import iap.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.Callable;
import media.Dimensions;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import pending.PendingResult;
import regions.HitRegion;
import regions.HitType;
import session.SessionHolder;
import slot.SlotConfig;
import storage.EventStore;
import trackselection.TrackEntry;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private final class Replies implements results.VoidResult, results.ResultSink, BillingResultCallback {
        public void success() { got.add("ok"); }
        public void success(Object result) { got.add(result); }
        public void error(Exception error) { got.add(error); }
        public void error(Throwable error) { got.add(error); }
    }

    @Test
    public void adResponseLoadsTheBridgesSlotOnTheMainThread() {
        AdSdkContext sdk = new AdSdkContext(new Object(), new AdSdkContext.Clock(), null);
        SlotConfig first = new SlotConfig(new request.AdRequest("l1", "s"), null, new Dimensions(320, 50), null);
        SlotConfig next = new SlotConfig(new request.AdRequest("l2", "s"), null, new Dimensions(320, 50), null);
        AdSlotImpl impl = new AdSlotImpl(ctx, "s");
        AdPresenter presenter = new AdPresenter(ctx, sdk, first);
        impl.listener.onAdResponse(next);
        ((SlotListenerBridge) presenter.listener).onAdResponse(next);
        // SwitchTask's adapters hold no bridge and ignore it.
        new CallbackAdapter(6, new Object()).onAdResponse(next);
        assertEquals(LoadState.NOT_LOADED, impl.loadState);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadState.LOADED, impl.loadState);
        assertEquals(List.of(next, next), List.of(impl.adView.slotConfig, presenter.controller.slotConfig));

        collect.ReadOnlyListBuilder builder = new collect.ReadOnlyListBuilder();
        new CallbackAdapter(0, builder).accept(new entries.ListEntry("e"));
        assertEquals("e", ((entries.ListEntry) builder.build().get(0)).value);
    }

    @Test
    public void billingRepliesGoToDart() throws Exception {
        PaymentResult ok = new PaymentResult(0, "done");
        CallbackAdapter reply = new CallbackAdapter(0, new Replies());
        reply.onPurchasesUpdated(ok, List.of("p"));
        reply.onBillingResult(ok);
        reply.onBillingConfigResponse(ok, new BillingSettings(null));
        reply.onConsumeResponse(ok, "token");
        reply.onInAppMessageResponse(new InAppMessageResult(1, "t1"));
        reply.onInAppMessageResponse(new InAppMessageResult(2, "t2"));
        reply.notifyEmpty(ok);
        BillingResultData r = new BillingResultData(0, "done");
        assertEquals(ae.l_2.INSTANCE.encodeMessage(List.of(new PurchasesResponse(r, List.of("p")), r,
                new BillingConfigResponse(r, ""), r, new InAppMessageResponse(MessageAction.SUBSCRIPTION_STATUS_UPDATED, "t1"),
                new InAppMessageResponse(MessageAction.NO_ACTION_NEEDED, "t2"), new TokenResponse(r, ""))),
                ae.l_2.INSTANCE.encodeMessage(got));

        RecordingMessenger messenger = new RecordingMessenger();
        ArrayList<ChoiceProduct> products = new ArrayList<>(List.of(
                new ChoiceProduct("a", "o1", "subs"), new ChoiceProduct("b", "o2", "other")));
        new CallbackAdapter(0, new CallbackApi(messenger)).sendUserSelectedAlternativeBilling(
                new choice.IconLoader(new JSONObject().put("externalTransactionToken", "ext"), products));
        assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling",
                ae.l_2.INSTANCE.encodeMessage(List.of(new UserChoice(null, "ext", List.of(new UserChoiceItem("a", "o1",
                ProductKind.SUBS), new UserChoiceItem("b", "o2", ProductKind.INAPP)))))), messenger.sent);
    }

    @Test
    public void sampleIndexCompletionAndContinuation() {
        CallbackAdapter seek = new CallbackAdapter(0, new com.google.android.gms.internal.ads.o2_2(48000, 100_000));
        assertEquals(List.of(24_000L, 99_999L, 0L),
                List.of(seek.toSampleIndex(500_000), seek.toSampleIndex(10_000_000), seek.toSampleIndex(-1)));

        Exception failure = new Exception("x");
        for (int kind : new int[] {17, 0}) {
            new CallbackAdapter(kind, new Replies()).onComplete(new PendingResult("v", null));
            new CallbackAdapter(kind, new Replies()).onComplete(new PendingResult(null, failure));
        }
        assertEquals(List.of("ok", failure, "v", failure), got);

        PendingResult next = new PendingResult("n", null);
        assertSame(next, new CallbackAdapter(1, (Callable<Object>) () -> next).then(null));
        PendingResult done = (PendingResult) new CallbackAdapter(0, (Runnable) () -> got.add("ran")).then(null);
        assertTrue(done.isSuccessful() && done.getValue() == null && got.contains("ran"));
        assertThrows(IOException.class, () -> new CallbackAdapter(1, (Callable<Object>) () -> { throw new IOException(); }).then(null));
    }

    @Test
    public void executeResetsMetricsOrSchedulesEachActiveTarget() {
        EventStore store = new EventStore(SQLiteDatabase.create(null), () -> 42L);
        SQLiteDatabase db = store.getDatabase();
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 3)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (7)");
        new CallbackAdapter(12, new com.google.android.gms.internal.consent_sdk.d_2(store)).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(42, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));

        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0), (2, 'idle', 1)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1)");
        SessionHolder scheduler = new SessionHolder(null);
        new CallbackAdapter(0, new support.StartupRescheduler(store, scheduler)).execute();
        assertEquals(1, scheduler.scheduled.size());
        Object[] job = scheduler.scheduled.get(0);
        assertEquals(List.of("cct", 1, false), List.of(((transport.DeliveryContext) job[0]).backendName, job[1], job[2]));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void createOneTrackEntryAGroupAndDpToPx() {
        trackselection.SelectorParameters parameters = new trackselection.SelectorParameters();
        collect.ReadOnlyList tracks = new CallbackAdapter(0, parameters).create(2, new media.TrackGroupInfo("f0", "f1"), new int[] {4, 3});
        assertEquals(2, tracks.size());
        TrackEntry second = (TrackEntry) tracks.get(1);
        assertEquals(List.of(2, 1, 3, parameters), List.of(second.rendererIndex, second.trackIndex, second.formatSupport, second.parameters));
        // 3 dp at density 1.5 is 4.5 px, truncated to 4.
        assertEquals(4, new CallbackAdapter(0, new app.holder.MultiHolder2(ctx, null)).dpToPx(3));
    }

    @Test
    public void tapsActOnTheRegionUnderThem() {
        OverlayHub hub = new OverlayHub(ctx);
        hub.onClose = () -> got.add("close");
        OverlayController controller = new OverlayController(new StateListener() {
            public void onBegin() { got.add("begin"); }
            public void onEnd() { got.add("end"); }
            public void onSuspend() { got.add("suspend"); }
            public void onResumeEvent() { got.add("resume"); }
            public void onSessionReady(SessionHolder session) { }
        }, hub);
        HitType[] types = HitType.values();
        for (int i = 0; i <= types.length; i++) {
            HitType type = i < types.length ? types[i] : HitType.OPEN_URL;
            String url = i == HitType.OPEN_URL.ordinal() ? "https://127.0.0.1/offer" : null;
            controller.regions.add(new HitRegion(type, url, new RectF(i * 10, 0, i * 10 + 10, 10), 0));
        }
        SessionHolder session = new SessionHolder(new j_2(2, 5, 6, null));
        session.paused = true;
        AdViewHost host = new AdViewHost(ctx, null, null, null, null, null, null, null);
        ((List<Object>) session.listeners).add(host);
        hub.clickSessions.add(new AdSessionClient(() -> got.add("click"), null));
        hub.toggleSessions.add(new AdSessionClient(null, session));
        // A tap on each region (the last an OPEN_URL without a URL), then a miss.
        for (int i = 0; i <= types.length + 1; i++) {
            new CallbackAdapter(0, controller).handleTap(i * 10 + 5, 5);
        }
        assertEquals(List.of("click", "resume", "suspend", "end", "close", "begin"), got);
        assertEquals(3, ((j_2) session.state).a);
        assertTrue(host.toggle.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.toggle.get());
        assertEquals(Uri.parse("https://127.0.0.1/offer"), shadowOf(ctx).getNextStartedActivity().getData());
        assertNull(shadowOf(ctx).getNextStartedActivity());

        new CallbackAdapter(0, (com.revenuecat.purchases.hybridcommon.OnResultAny<Object>) got::add).onReceived(true);
        assertEquals(true, got.get(got.size() - 1));
    }
}
