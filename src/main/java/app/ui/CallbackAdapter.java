/*
 * Routes many unrelated callbacks through one class: each instance pairs a kind number with a
 * payload, and each callback method casts that payload to the one type it expects and forwards the
 * event to it. Billing callbacks convert the PaymentResult with Checks.toBillingResult and pass a
 * response object to Replies.deliver. The ad-load callback posts a DispatchTask to a handler, and
 * task callbacks resolve a PendingResult or run a Callable or Runnable. execute does storage work,
 * and handleTap maps a touch to overlay actions. An instance only works for methods whose cast
 * matches its payload; only onComplete, then and execute read kind.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.datastore.preferences.protobuf.j_2;

import trackselection.SelectorParameters;
import trackselection.TrackEntry;
import trackselection.TrackInfoCreator;

import app.tasks.DispatchTask;

import sinks.ResultSink;

import ads.controller.AdPresenter;
import ads.AdSessionClient;
import ads.HitActions;
import ads.controller.SlotListenerBridge;

import async.PendingResults;

import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.w9_2;
import com.revenuecat.purchases.hybridcommon.CommonKt;
import com.revenuecat.purchases.hybridcommon.OnResultAny;
import com.revenuecat.purchases.interfaces.Callback;

import collect.ReadOnlyList;
import collect.ReadOnlyListBuilder;
import collect.ReadOnlyLists;

import choice.IconLoader;

import plugin.PluginRegistry;
import results.VoidResult;

import billing.BillingCallback;
import billing.BillingHandler;
import billing.BillingListener;
import billing.BillingObserver;
import billing.BillingReceiver;
import billing.BillingSettings;
import billing.ChoiceProduct;
import billing.InAppMessageResult;
import billing.PaymentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import media.TrackGroupInfo;

import iap.BillingConfigResponse;
import iap.BillingResultCallback;
import iap.BillingResultData;
import iap.CallbackApi;
import iap.InAppMessageResponse;
import iap.MessageAction;
import iap.ProductKind;
import iap.PurchasesResponse;
import iap.Replies;
import iap.ReplyForwarder;
import iap.ResultAdapter;
import iap.TokenResponse;
import iap.UserChoice;
import iap.UserChoiceItem;

import mediautil.MediaUtils;
import mediautil.SampleIndexMapper;

import org.json.JSONObject;

import slot.SlotConfig;
import adresponse.AdResponseListener;
import collections.SizeHelpers;
import entries.ListEntry;
import functions.ValueConsumer;
import guard.GuardedBlock;
import codec.CodecUtils;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import pending.CompletionListener;
import pending.PendingResult;
import pending.ResultContinuation;
import regions.HitRegion;
import results.ResultCallback;
import session.SessionHolder;
import storage.EventStore;
import app.holder.PigeonApiRequest;
import app.holder.Checks;
import app.holder.PairHolder;
import support.StartupRescheduler;
import transport.DeliveryContext;

public final class CallbackAdapter implements TrackInfoCreator, ResultContinuation, CompletionListener, SampleIndexMapper, AdResponseListener, GuardedBlock, Callback, BillingListener, BillingObserver, BillingReceiver, BillingCallback, BillingHandler, ValueConsumer, Runnable {
    /**
     * Picks the branch in onComplete (17), then (1) and execute (12); every other value takes the
     * other branch of those methods.
     */
    public final int kind;
    /**
     * The object each callback acts on; its required type depends on which method is called, and
     * nothing checks it at construction.
     */
    public final Object payload;

    public CallbackAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onAdResponse(SlotConfig response) {
        // Other payloads (SwitchTask's kinds 6-8 and relays) hear of a load from their own slot.
        if (!(payload instanceof SlotListenerBridge)) return;
        SlotListenerBridge bridge = (SlotListenerBridge) payload;
        // Bridge kinds 0 and 1 post DispatchTask kinds 4 and 5 to a new main-looper Handler. Kind
        // 2 posts task kind 6 on the AdPresenter slot's own mainHandler. Every other bridge kind,
        // negative ones included, posts task kind 7 to the main looper. Because the task is
        // posted, it runs on a later turn of that looper, never inside this call.
        if (bridge.kind == 0) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(4, bridge, response));
        } else if (bridge.kind == 1) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(5, bridge, response));
        } else if (bridge.kind == 2) {
            ((AdPresenter) bridge.slot).mainHandler.post(new DispatchTask(6, bridge, response));
        } else {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(7, bridge, response));
        }
    }

    @Override
    public void accept(Object message) {
        ((ReadOnlyListBuilder) payload).add((ListEntry) message);
    }

    @Override
    public void onPurchasesUpdated(PaymentResult billingResult, List purchases) {
        ResultCallback callback = (ResultCallback) payload;
        // Both the result and the purchase list are converted before delivery, so the callback
        // only sees the converted forms.
        Replies.deliver(new PurchasesResponse(Checks.toBillingResult(billingResult), Checks.toPurchaseList(purchases)), callback);
    }

    @Override
    public long toSampleIndex(long timeUs) {
        o2_2 seekMap = (o2_2) payload;
        // Scales microseconds by seekMap.e per second, then clamps the result into 0..seekMap.j-1.
        // With e of 1,000 and j of 100, a timeUs of 2,500,000 gives 2,500 and is clamped to 99,
        // while a negative time becomes 0. The long division truncates toward zero.
        return MediaUtils.clamp((timeUs * seekMap.e) / 1_000_000L, 0L, seekMap.j - 1L);
    }

    @Override
    public void onBillingResult(PaymentResult billingResult) {
        BillingResultCallback callback = (BillingResultCallback) payload;
        Replies.deliver(Checks.toBillingResult(billingResult), callback);
    }

    @Override
    public void onBillingConfigResponse(PaymentResult billingResult, BillingSettings config) {
        ResultCallback callback = (ResultCallback) payload;
        BillingResultData r = Checks.toBillingResult(billingResult);
        // The country code defaults to an empty string when config or its countryCode is null, so
        // the response never carries null there.
        String result = "";
        if (config != null) {
            String v = config.countryCode;
            if (v != null) {
                result = v;
            }
        }
        Replies.deliver(new BillingConfigResponse(r, result), callback);
    }

    @Override
    public void onComplete(PendingResult valueOrError) {
        // Kind 17 completes a VoidResult that takes no value; every other kind passes the
        // successful value to a results.ResultSink.
        if (kind == 17) {
            VoidResult reply = (VoidResult) payload;
            // Reading the registry makes sure it is initialized.
            HashMap instances = PluginRegistry.instances;
            if (valueOrError.isSuccessful()) {
                reply.success();
            } else {
                reply.error(valueOrError.getError());
            }
        } else {
            results.ResultSink reply = (results.ResultSink) payload;
            HashMap instances = PluginRegistry.instances;
            if (valueOrError.isSuccessful()) {
                reply.success(valueOrError.getValue());
            } else {
                reply.error(valueOrError.getError());
            }
        }
    }

    @Override
    public void onConsumeResponse(PaymentResult billingResult, String purchaseToken) {
        ResultCallback callback = (ResultCallback) payload;
        Replies.deliver(Checks.toBillingResult(billingResult), callback);
    }

    @Override
    public Object then(PendingResult task) {
        try {
            if (kind == 1) {
                // Kind 1 returns the Callable's own PendingResult; other kinds run the Runnable
                // and return an already completed result holding null.
                return (PendingResult) ((Callable) payload).call();
            }
            ((Runnable) payload).run();
            return PendingResults.completed(null);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, propagates as is, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object execute() {
        if (kind == 12) {
            EventStore store = (EventStore) ((com.google.android.gms.internal.consent_sdk.d_2) payload).i_2;
            SQLiteDatabase database = store.getDatabase();
            // Both statements run in one transaction. endTransaction in the finally commits only
            // when setTransactionSuccessful was reached, so a failing statement leaves both tables
            // as they were.
            database.beginTransaction();
            try {
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // The timestamp comes from the store's clock and is concatenated into the SQL text
                // as a number.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        }
        StartupRescheduler job = (StartupRescheduler) payload;
        // The transaction's result is read as DeliveryContexts, and each one is passed to the
        // scheduler with the same arguments 1 and false.
        Iterable<DeliveryContext> targets = (Iterable<DeliveryContext>) job.eventStore.inTransaction(new com.revenuecat.purchases.models.a_2(15));
        for (DeliveryContext target : targets) {
            job.scheduler.schedule(target, 1, false);
        }
        return null;
    }

    @Override
    public void onInAppMessageResponse(InAppMessageResult result) {
        ResultCallback callback = (ResultCallback) payload;
        int code = result.responseCode;
        MessageAction subscriptionAction = MessageAction.NO_ACTION_NEEDED;
        // Only response code 1 yields SUBSCRIPTION_STATUS_UPDATED; 0 and every other code give
        // NO_ACTION_NEEDED.
        if (code != 0 && code == 1) {
            subscriptionAction = MessageAction.SUBSCRIPTION_STATUS_UPDATED;
        }
        String msg = result.purchaseToken;
        InAppMessageResponse response = new InAppMessageResponse(subscriptionAction, msg);
        Replies.deliver(response, callback);
    }

    @Override
    public ReadOnlyList create(int totalLength, TrackGroupInfo format, int[] groupSizes) {
        SelectorParameters parameters = (SelectorParameters) payload;
        ReadOnlyListBuilder builder = ReadOnlyLists.builder();
        // Builds one TrackEntry per index of format, each given groupSizes[i]. groupSizes needs at
        // least format.length entries, or the loop throws ArrayIndexOutOfBoundsException. With
        // length 0 the built list is empty.
        for (int i = 0; i < format.length; i++) {
            builder.add(new TrackEntry(totalLength, format, i, parameters, groupSizes[i]));
        }
        return builder.build();
    }

    public int dpToPx(int dp) {
        float value = (float) dp;
        // The payload's primary must be a Context; its display metrics supply the density.
        PairHolder ctx = (PairHolder) payload;
        // The cast truncates toward zero: 10 dp at density
        // 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ((Context) ctx.primary).getResources().getDisplayMetrics());
    }

    public void handleTap(float x, float y) {
        OverlayController controller = (OverlayController) payload;
        HitRegion hit = controller.findHitRegion(x, y);
        // A tap outside every hit region does nothing.
        if (hit == null) return;
        int action = HitActions.indexOf(hit.type);
        // Actions outside 1 to 8 match no case and are ignored.
        switch (action) {
            case 1:
                // Every click session gets onClick, in iteration order.
                Iterator sessions = controller.hub.clickSessions.iterator();
                while (sessions.hasNext()) {
                    AdSessionClient client = (AdSessionClient) sessions.next();
                    client.clickHandler.onClick();
                }
                break;
            case 2:
                controller.stateListener.onResumeEvent();
                break;
            case 3:
                controller.stateListener.onSuspend();
                break;
            case 4:
                Iterator toggled = controller.hub.toggleSessions.iterator();
                while (toggled.hasNext()) {
                    AdSessionClient presenter = (AdSessionClient) toggled.next();
                    SessionHolder session = presenter.session;
                    // Paused status is read before the lock is taken. A paused session moves to
                    // state 3 and any other to state 2, while c, d and e carry over from the
                    // current state.
                    boolean pausedState = session.status().isPaused();
                    j_2 overlayCtx;
                    ArrayList snapshot;
                    synchronized (session.lock) {
                        // Swap in a new state and copy the listeners while holding the lock.
                        j_2 currentState = (j_2) session.state;
                        int newState = !pausedState ? 2 : 3;
                        j_2 newState2 = new j_2(newState, currentState.c, currentState.d, (w9_2) currentState.e);
                        session.state = newState2;
                        snapshot = new ArrayList((ArrayList) session.listeners);
                        overlayCtx = newState2;
                    }
                    // Each listener gets a DispatchTask of kind 3 carrying the new state, posted
                    // on its own handler after the lock is released. Working from the copy means
                    // later changes to the listener list don't affect this loop.
                    Iterator it = snapshot.iterator();
                    while (it.hasNext()) {
                        ads.controller.AdViewHost listener = (ads.controller.AdViewHost) it.next();
                        listener.handler.post(new DispatchTask(3, listener, overlayCtx));
                    }
                }
                break;
            case 5:
                controller.stateListener.onEnd();
                break;
            case 6:
                controller.hub.close();
                break;
            case 7:
                String url = hit.url;
                // A region with a null url opens nothing.
                if (url != null) {
                    controller.hub.openUrl(url);
                }
                break;
            case 8:
                controller.stateListener.onBegin();
                break;
        }
    }

    public void notifyEmpty(PaymentResult billingResult) {
        ResultCallback callback = (ResultCallback) payload;
        BillingResultData r = Checks.toBillingResult(billingResult);
        // Sends an empty token string along with the converted result.
        TokenResponse notification = new TokenResponse(r, "");
        Replies.deliver(notification, callback);
    }

    public void sendUserSelectedAlternativeBilling(IconLoader details) {
        String externalTransaction;
        CallbackApi api = (CallbackApi) payload;
        JSONObject json = (JSONObject) details.json;
        // optString returns an empty string for a missing key. An absent or empty original id
        // therefore becomes null, while an absent token stays an empty string.
        String originalExternalTransactionId = json.optString("originalExternalTransactionId");
        if (originalExternalTransactionId.isEmpty()) {
            originalExternalTransactionId = null;
        }
        externalTransaction = json.optString("externalTransactionToken");
        ArrayList products = (ArrayList) details.products;
        // The capacity argument only presizes the list; it does not change its contents.
        ArrayList mapped = new ArrayList(SizeHelpers.sizeOrDefault(products, 10));
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            ChoiceProduct pq = (ChoiceProduct) iterator.next();
            String id = pq.id;
            String offerToken = pq.offerToken;
            String typeStr = pq.type;
            ProductKind mappedType = ProductKind.INAPP;
            // Only "subs" maps to SUBS; "inapp" and any other string map to INAPP. A null type
            // throws NullPointerException.
            if (!typeStr.equals("inapp") && typeStr.equals("subs")) {
                mappedType = ProductKind.SUBS;
            }

            UserChoiceItem item = new UserChoiceItem(id, offerToken, mappedType);
            mapped.add(item);
        }
        UserChoice result = new UserChoice(originalExternalTransactionId, externalTransaction, mapped);
        ResultSink sink = new ResultSink(4);
        ResultAdapter adapter = new ResultAdapter(sink, 0);
        String channel = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling" + "";
        BinaryMessenger messenger = api.messenger;
        MessageCodec codec = CallbackApi.codec.getValue();
        PigeonApiRequest sender = new PigeonApiRequest(messenger, channel, codec, null);
        // The UserChoice is wrapped as the message arguments and sent on the channel. The reply
        // goes to a ReplyForwarder built with the adapter and the same channel name.
        sender.send(CodecUtils.wrapArgs(result), new ReplyForwarder(adapter, channel, 2));
    }

    /** Kind 13: runs the DeferredTask in payload on the serial executor it was submitted to. */
    @Override
    public void run() {
        ((Runnable) payload).run();
    }

    @Override
    public void onReceived(Object flag) {
        OnResultAny onResultAny = (OnResultAny) payload;
        // flag must be a Boolean or null; otherwise the cast throws ClassCastException.
        Boolean supported = (Boolean) flag;
        CommonKt.e(onResultAny, supported);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
