/*
 * Runs the app's host-facing pieces under Robolectric and prints each step through show. A local
 * HTTP server receives the SDK's reports. An interstitial slot and its mediation adapter are
 * linked, answered with a slot config, shown and clicked, and the run waits until the server has
 * counted one report. It then runs a billing acknowledge task and sends two method calls over the
 * Flutter sensitive-content channel.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import ads.SlotFixture;
import ads.controller.AdLoader;
import ads.controller.AdSdk;
import ads.controller.ClickDispatcher;
import ads.controller.SlotListenerBridge;
import ads.mediation.ContentSensitivityChannel;
import ads.mediation.LineInterstitialAd;
import android.os.Looper;
import billing.AcknowledgeListener;
import billing.BillingConnection;
import callback.InterstitialAdCallback;
import com.google.android.gms.internal.ads.uz;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import messaging.StandardCodec;
import net.UriBuilders;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import slot.SlotConfig;

/** Plays the hosts' part for a few jobs and prints each step's input and result. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Each step prints its name, then its input, then its result.
     */
    static void show(String step, Object input, Object result) {
        System.out.println(step + " | input: " + input + " | result: " + result);
    }

    @Test
    public void run() throws Exception {
        // The report server, on this machine: the SDK's report host is pointed at it.
        int[] reports = {0};
        HttpServer server = SlotFixture.serve(exchange -> {
            show("report server", "a report", exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // The count lives in an array so the lambda on the server thread can change it. The
            // wait further down polls this count.
            reports[0]++;
            // A length of -1 tells HttpServer that the response has no body; closing the exchange
            // then ends the reply.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // Report URLs are built with plain http, and the report host is replaced by the loopback
        // address and the server's port, so reports reach the handler above.
        UriBuilders.scheme = "http";
        UriBuilders.hostOverrides.put(AdSdk.REPORT_HOST, "127.0.0.1:" + server.getAddress().getPort());
        // The ads SDK: an interstitial slot built from its id, with the mediation adapter as its listener.
        AdSdk.initialize(new Object(), new uz());
        AdLoader slot = new AdLoader(RuntimeEnvironment.getApplication(), "slot-1");
        // The proxy answers every adapter callback: it prints the slot id and the method name and
        // returns null, which is enough for void methods.
        InterstitialAdCallback events = (InterstitialAdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {InterstitialAdCallback.class}, (p, m, a) -> {
                    show("adapter callback", slot.getSlotId(), m.getName());
                    return null;
                });
        // onSuccess returns the printing proxy, so the adapter's later events go to it. Failures
        // are ignored here.
        LineInterstitialAd adapter = new LineInterstitialAd("app-1", "slot-1", "unit-1", "{}", new v8.AdCallback<v8.ShowableAd, InterstitialAdCallback>() {
            public InterstitialAdCallback onSuccess(v8.ShowableAd ad) {
                show("mediation listener", "slot-1", "onSuccess(" + ad.getClass().getSimpleName() + ")");
                return events;
            }

            public void onFailure(errors.AdError error) {
            }
        }, null);
        // The slot and adapter are linked both ways: the adapter holds the slot, and the slot's
        // session points back to the adapter.
        adapter.interstitialAd = slot;
        slot.session.bannerRef.set(adapter);
        show("slot built", "slot id slot-1", slot.state);
        SlotConfig config = new SlotConfig(slot.slot, null, new media.Dimensions(320, 480), null);
        ((SlotListenerBridge) slot.listener).onAdResponse(config);
        // Work that the response posted to the main looper runs before the state is printed.
        shadowOf(Looper.getMainLooper()).idle();
        show("load answered", "a 320x480 slot config", slot.state);
        // The ad shown, then clicked: the adapter's callback hears each, and the impression report reaches the server.
        adapter.showAd(RuntimeEnvironment.getApplication());
        // The click goes through a ClickDispatcher built on the slot's controller, with a null
        // view.
        new ClickDispatcher(slot.controller, 0).onClick(null);
        // Blocks until the server thread has counted one report, then stops the server with no
        // delay.
        SlotFixture.await(() -> reports[0] == 1);
        server.stop(0);

        // The billing client: an acknowledge call that timed out.
        BillingConnection billing = new BillingConnection();
        AcknowledgeListener listener = r -> show("billing listener", "acknowledge timed out", r.responseCode + " " + r.debugMessage);
        // run() is called on this thread, so the listener's output and the recorded failure both
        // exist before the next line reads billing.failures.
        new app.tasks2.TaskRunnable(8, billing, listener).run();
        show("billing failure logged", "acknowledge timed out", Arrays.toString(billing.failures.get(0)));

        // The Flutter engine: method calls on the "flutter/sensitivecontent" channel.
        j.LocalMessenger engine = new j.LocalMessenger();
        // The channel is registered on the in-process messenger, so calls sent through engine
        // reach its handler.
        ContentSensitivityChannel channel = new ContentSensitivityChannel(engine);
        // The handler reads and writes this one-element array, so the get call after the set reads
        // back the 1 that the set stored.
        int[] sensitivity = {0};
        channel.handler = new bb.ContentSensitivityHandler() {
            public int getContentSensitivity() {
                return sensitivity[0];
            }

            public void setContentSensitivity(int value) {
                sensitivity[0] = value;
            }
        };
        call(engine, "SensitiveContent.setContentSensitivity", 1);
        call(engine, "SensitiveContent.getContentSensitivity", null);
    }

    static void call(j.LocalMessenger engine, String method, Object args) {
        // A method call is the encoded method name followed by the encoded arguments. With no
        // arguments, a single zero byte is written, which is the standard codec's null.
        ByteBuffer value = args == null ? ByteBuffer.allocate(1) : StandardCodec.INSTANCE.encodeMessage(args);
        // 99 bytes hold these short calls. flip sets the limit to the bytes written and rewinds,
        // so send reads from the start.
        ByteBuffer message = ByteBuffer.allocate(99).put(StandardCodec.INSTANCE.encodeMessage(method)).put(value).flip();
        engine.send("flutter/sensitivecontent", message, reply -> {
            // A first reply byte of 0 marks success; any other value marks an error. get consumes
            // that byte, so slice passes only the rest to the decoder.
            boolean ok = reply.get() == 0;
            show("channel reply", method + "(" + args + ")", (ok ? "success " : "error ") + StandardCodec.INSTANCE.decodeMessage(reply.slice()));
        });
    }
}
