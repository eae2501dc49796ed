/*
 * Runs FiveNativeAdLoader against a configured native slot. load builds the slot with title, body
 * and advertiser texts, wires the loader into the presenter's session, reports a load and waits
 * until a recording callback has been called. One test serves the information icon from a local
 * HTTP server and expects success with the texts filled in. The other gives no icon URL and then
 * reports a load error, expecting two failures.
 */
package ads.mediation;

import static org.junit.Assert.*;

import ads.AdCallbackHolder;
import ads.AdEventHandler;
import ads.NativeAdClosedListener;
import ads.SlotFixture;
import ads.controller.AdPresenter;
import ads.controller.AdSdk;
import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import slot.SlotConfig;

@RunWith(RobolectricTestRunner.class)
public class FiveNativeAdLoaderTest {
    /**
     * A thread-safe list, since the callbacks may be recorded away from the test thread while
     * await polls it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Tells a loader that its native slot (with texts) loaded, and waits for its answer. */
    private FiveNativeAdLoader load(String infoIconUrl) throws InterruptedException {
        // Sets up the shared SDK before the presenter asks for AdSdk.instance().
        SlotFixture.sdk();
        Context ctx = RuntimeEnvironment.getApplication();
        SlotConfig config = SlotFixture.config("n", null);
        config.creative.title = "T";
        config.creative.body = "B";
        config.creative.advertiser = "A";
        config.creative.infoIconUrl = infoIconUrl;
        AdPresenter presenter = new AdPresenter(ctx, AdSdk.instance(), config);
        FiveNativeAdLoader loader = new FiveNativeAdLoader(new java.lang.ref.WeakReference<>(ctx), "n", "", "", "", new y8.AdRequestMetadata(null),
                SlotFixture.rec(v8.AdCallback.class, calls, SlotFixture.rec(callback.NativeAdCallback.class, calls, null)),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getUnconfined())));
        // The loader gets the presenter and becomes the session's bannerRef before onAdEvent
        // reports the load.
        loader.setNativeAd(presenter);
        ((AdCallbackHolder) presenter.session).bannerRef.set(loader);
        ((AdCallbackHolder) presenter.session).onAdEvent();
        SlotFixture.await(() -> !calls.isEmpty());
        return loader;
    }

    @Test
    public void nativeLoadFillsTheTextsWaitsForTheInformationIconAndSucceeds() throws Exception {
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        // Serves the bytes in png with status 200 for any request.
        HttpServer server = SlotFixture.serve(exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        try {
            FiveNativeAdLoader loader = load(SlotFixture.url(server, "/info.png"));
            assertEquals("[onSuccess]", calls.toString());
            // The image URL is empty, which leaves a trailing space in the expected string.
            assertEquals("T B A ", loader.getTitle() + " " + loader.getBody() + " " + loader.getAdvertiser() + " " + loader.getImageUrl());
            assertTrue(loader.getMediaReady() && loader.getHasImage());
            AdCallbackHolder holder = (AdCallbackHolder) loader.getNativeAd().session;
            // After success the session's native listener is an AdEventHandler with event type 3,
            // and unusedRef holds a NativeAdClosedListener.
            assertEquals(3, ((AdEventHandler) holder.nativeRef.get()).eventType);
            assertTrue(holder.unusedRef.get() instanceof NativeAdClosedListener);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void missingDataGivesError106AndALoadErrorAnAdError() throws Exception {
        // With no icon URL the load already fails with 106, the first recorded failure.
        AdCallbackHolder holder = (AdCallbackHolder) load(null).getNativeAd().session;
        // A task of kind 1 then reports a load error, which arrives as an AdError with code 1
        // naming NETWORK_ERROR.
        new ads.TaskRunnable(holder, 1, 0).run();
        assertEquals("[onFailure, AdError{106, Complete required data for Native ads was not received. Skipping Ad., "
                + "com.five_corp.ad}, onFailure, AdError{1, FiveAd SDK returned a load error with code NETWORK_ERROR., "
                + "com.five_corp.ad}]", calls.toString());
        // After the failures the session no longer holds a native listener.
        assertNull(holder.nativeRef.get());
    }
}
