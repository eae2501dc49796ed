/*
 * Tests DispatchingListener, whose constructor arguments select what it does. The cases cover
 * migrations, store states, a handler, a blockstore request, an app set ID fallback, ad events,
 * bid tokens, image compatibility and platform channels. Channel tests go through m, a local
 * messenger: call encodes a method call the way the other side of the channel would and appends
 * each decoded reply to out. A reply starts with a status byte; 0 is followed by the result, and
 * any other value by an error code and a message.
 */
package ads.mediation;

import static org.junit.Assert.*;

import android.os.*;
import com.google.android.gms.internal.ads.*;
import ha.CompletableTask;
import java.nio.*;
import java.util.*;
import messaging.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import t0.*;
import t0.ReadErrorState;

public class DispatchingListenerTest extends MediationFixture {
    /**
     * Shared by the channel tests. The channel objects register their handlers on it, and call
     * sends to them.
     */
    final j.LocalMessenger m = new j.LocalMessenger();

    /** Sends a call as the Dart side does; keeps each decoded answer ("none": not implemented). */
    void call(String channel, String method, Object args) {
        new StandardCodec() {
            {
                // The message is the encoded method name followed by the encoded arguments, or a
                // single zero byte when the arguments encode to null. flip makes the buffer
                // readable from the start.
                ByteBuffer b = encodeMessage(args), msg = ByteBuffer.allocate(99).put(encodeMessage(method));
                // A null reply means the method is not handled. Otherwise the first byte decides
                // the format; for example, an error reply becomes "error:read only".
                m.send("flutter/" + channel, msg.put(b == null ? ByteBuffer.allocate(1) : b).flip(), r -> out.add(r == null ? "none"
                        : r.order(ByteOrder.LITTLE_ENDIAN).get() == 0 ? readValue(r) : readValue(r) + ":" + readValue(r)));
            }
        };
    }

    /**
     * Builds a task that failed with an ApiException holding the given status code.
     */
    static CompletableTask<Object> failed(int status) {
        return cc.Tasks.forException(new l9.ApiException(new com.google.android.gms.common.api.Status(status, null)));
    }

    @Test
    public void migrationsStateCacheHandlerAndBlockstore() {
        DispatchingListener rooms = new DispatchingListener(13);
        z3.Migration m12 = new z3.Migration(1, 2) { }, m13 = new z3.Migration(1, 3) { }, again = new z3.Migration(1, 2) { };
        // Two migrations share start 1 and end 2, and the later one replaces the earlier in the
        // map for start 1, which is ordered by end version. One ROOM log entry is written.
        rooms.addMigrations(m12, m13, again);
        assertEquals(List.of(again, m13), new ArrayList<>(((Map<Integer, TreeMap>) rooms.payload).get(1).values()));
        assertEquals(1, ShadowLog.getLogsForTag("ROOM").size());

        DispatchingListener cache = new DispatchingListener(5);
        StoreState v3 = new DataState("a", 3), readError = new ReadErrorState(new Exception(), 4), v1 = new DataState("c", 1), end = new FinalState(null);
        out.add(cache.getState());
        // A DataState with the current version is ignored, and the error replaces v3. v1 then
        // replaces the error, and nothing replaces the FinalState, so the trailing v3 leaves end
        // in place.
        for (StoreState next : new StoreState[] {v3, new DataState("b", 3), readError, v1, end, v3}) {
            cache.updateState(next);
            out.add(cache.getState());
        }
        assertEquals(List.of(UninitializedState.INSTANCE, v3, v3, readError, v1, end, end), out);
        out.clear();

        // Payload 11 is a handler on the main looper whose messages are asynchronous.
        Handler handler = (Handler) new DispatchingListener(11).payload;
        Message msg = Message.obtain(handler);
        handler.sendMessage(msg);
        assertTrue(msg.isAsynchronous() && handler.getLooper() == Looper.getMainLooper());

        // The fake service checks the interface token. It records the transaction code, whether a
        // callback binder came first, the int that follows and the requested keys.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
                return out.addAll(List.of(code, data.readStrongBinder() instanceof y9.BlockstoreCallbackBinder, data.readInt(), data.createStringArrayList()));
            }
        };
        new DispatchingListener(new y9.BlockstoreClientInfo("app"), new j9.BlockstoreKeysRequest(List.of("k"), true)).accept((y9.ConnectedServiceClient) () -> new y9.BlockstoreServiceProxy(service), new ha.TaskCompletionSource());
        assertEquals(List.of(13, true, 1, List.of("k")), out);
    }

    @Test
    public void appSetIdFallbackByStatus() {
        CompletableTask<Object> fallback = new CompletableTask<>(), ok = new CompletableTask<>(), cancelled = new CompletableTask<>();
        // The loader inside the listener supplies fallback as the local client's task.
        DispatchingListener l = new DispatchingListener(0, new ea.ContinuationIconLoader(null, (x9.LocalAppSetIdClient) () -> fallback, 0, false));
        ok.setResult("id");
        cancelled.cancel();
        // A finished or a cancelled task comes back unchanged, and status 43001 switches to the
        // fallback task. Statuses 43000 and 15 give failed tasks with an internal-error message
        // and a timeout message.
        assertEquals(List.of(ok, cancelled, fallback), List.of(l.then(ok), l.then(cancelled), l.then(failed(43001))));
        assertTrue(((CompletableTask<?>) l.then(failed(43000))).getException().getMessage().contains("due to an internal error"));
        assertTrue(((CompletableTask<?>) l.then(failed(15))).getException().getMessage().contains("timed out"));
    }

    @Test
    public void pangleEventsBidTokenAndImageCompatibility() {
        s7.PangleInterstitialAd ad = new s7.PangleInterstitialAd();
        DispatchingListener l = new DispatchingListener(0, ad);
        // No callback is set yet, so this first onAdShowed records nothing.
        l.onAdShowed();
        ad.interstitialAdCallback = fake(callback.InterstitialAdCallback.class, (p, method, a) -> out.add(method.getName()) ? null : null);
        l.onAdShowed();
        l.onAdClicked();
        l.onAdDismissed();
        ms sink = new ms();
        DispatchingListener bid = new DispatchingListener(0, new jf_2(sink));
        bid.onBiddingTokenCollected("token");
        bid.onBiddingTokenFailed(new com.bytedance.sdk.openadsdk.api.init.PAGBidError(4, "no"));
        out.addAll(List.of(sink.signal, sink.error.code, sink.error.domain));
        // onAdShowed reaches the callback as onAdOpened and reportAdImpression. The bid token and
        // the error's code and domain reach the sink.
        assertEquals(List.of("onAdOpened", "reportAdImpression", "reportAdClicked", "onAdClosed", "token", 4, "com.pangle.ads"), out);

        String results = "";
        // Each level gives one digit per MIME type, for null, png, gif, avif and heic. gif gives 1
        // at every level, avif gives 4 only at 35, heic gives 4 from 33 up, and null always gives
        // 0.
        for (int sdk : new int[] {35, 33, 25}) {
            o1.PlatformInfo.sdkInt = sdk;
            for (String type : new String[] {null, "image/png", "image/gif", "image/avif", "image/heic"}) {
                results += l.getImageCompatibility(new l1.TrackFormat(type));
            }
        }
        // PlatformInfo.sdkInt is static, so it is restored for later tests.
        o1.PlatformInfo.sdkInt = Build.VERSION.SDK_INT;
        assertEquals("04144" + "04114" + "04111", results);
    }

    @Test
    public void processTextAndSensitiveContentChannels() {
        zd.ProcessTextChannel text = new zd.ProcessTextChannel(m);
        ContentSensitivityChannel content = new ContentSensitivityChannel(m);
        // This call is sent before the text handler is set, and it adds nothing to out.
        call("processtext", "ProcessText.queryTextActions", null);
        // The fake handler answers queryTextActions, which has no arguments, with one action. It
        // refuses read-only requests by throwing, and otherwise answers through the CallResult.
        text.handler = fake(de.ProcessTextHandler.class, (p, method, a) -> {
            if (a == null) return Map.of("up", "Upper");
            if ((boolean) a[2]) throw new IllegalStateException("read only");
            ((CallResult) a[3]).success(a[0] + ":" + a[1]);
            return null;
        });
        int[] value = {7};
        // value starts at 7, and a set call stores its first argument there.
        content.handler = fake(bb.ContentSensitivityHandler.class, (p, method, a) -> a == null ? value[0] : (value[0] = (int) a[0]));
        call("processtext", "ProcessText.processTextAction", List.of("up", "abc", false));
        call("processtext", "ProcessText.processTextAction", List.of("up", "abc", true));
        call("processtext", "ProcessText.queryTextActions", null);
        call("processtext", "ProcessText.other", null);
        // The order is get, set 2, get, set 5. set 2 answers null and the later get gives 2, while
        // 5 is refused with an error and value stays at 2.
        for (Object arg : new Object[] {null, 2, null, 5}) {
            call("sensitivecontent", "SensitiveContent." + (arg == null ? "get" : "set") + "ContentSensitivity", arg);
        }
        call("sensitivecontent", "SensitiveContent.isSupported", null);
        out.add(value[0]);
        assertEquals(Arrays.asList("up:abc", "error:read only", Map.of("up", "Upper"), "none", 3, null, 2,
                "error:contentSensitivityIndex 5 not known to the SensitiveContentChannel.", true, 2), out);
    }

    @Test
    public void keyboardSystemAndNavigationChannels() {
        // The three constructors register the keyboard, navigation and system channels that the
        // calls below use.
        new DispatchingListener(m);
        new DispatchingListener(m, 0);
        DispatchingListener system = new DispatchingListener(m, 20);
        call("keyboard", "getKeyboardState", null);
        // The navigation channel answers with a JSON list holding null.
        m.send("flutter/navigation", ae.JsonMessageCodec.INSTANCE.encodeMessage(Map.of("method", "routeInformationUpdated", "args", Map.of("uri", "/a"))),
                r -> out.add(ae.JsonMessageCodec.INSTANCE.decodeMessage(r).toString()));
        // A handler on flutter/system records, as JSON, what the system channel sends.
        m.setMessageHandler("flutter/system", (message, reply) -> out.add(ae.JsonMessageCodec.INSTANCE.decodeMessage(message).toString()));
        ((f5.BasicMessageChannel) system.payload).send(Map.of("type", "memoryPressure"), null);
        assertEquals(Arrays.asList(Map.of(), "[null]", "{\"type\":\"memoryPressure\"}"), out);
    }
}
