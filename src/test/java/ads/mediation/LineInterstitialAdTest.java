/*
 * Tests LineInterstitialAd built on an AdLoader slot, using AdFixture's calls, log and requests. A
 * loaded ad is shown and clicked and must reach its callbacks and send an event request. A load
 * error must become an AdError, and a show before loading is refused.
 */
package ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import ads.AdPlaybackEvent;
import ads.SlotFixture;
import ads.TaskRunnable;
import ads.controller.AdLoader;
import ads.controller.AdSdk;
import ads.controller.ClickDispatcher;
import callback.InterstitialAdCallback;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class LineInterstitialAdTest extends ads.AdFixture {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** An ad set as slot's listener; its load listener answers with a recording callback. */
    private LineInterstitialAd ad(AdLoader slot) {
        LineInterstitialAd ad = new LineInterstitialAd("app", slot.getSlotId(), "unit", "",
                SlotFixture.rec(v8.AdCallback.class, calls, SlotFixture.rec(InterstitialAdCallback.class, calls, null)), null);
        ad.setInterstitialAd(slot);
        slot.session.bannerRef.set(ad);
        return ad;
    }

    @Test
    public void loadedAdShowsAndIsClickedReachingItsCallbacksAndTheReportServer() throws Exception {
        // The SDK is initialised with the fixture's log, whereas the second test uses
        // SlotFixture.sdk().
        AdSdk.initialize(new Object(), log);
        AdLoader slot = new AdLoader(ctx, AdSdk.instance(), SlotFixture.config("i1", null));
        LineInterstitialAd ad = ad(slot);
        // Reporting the load and idling the main looper leaves an AdPlaybackEvent with type 0 in
        // adRef.
        slot.session.onAdEvent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((AdPlaybackEvent) slot.session.adRef.get()).eventType);
        ad.showAd(ctx);
        new ClickDispatcher(slot.controller, 0).onClick(null);
        // The report request arrives asynchronously, so the test polls until exactly one has been
        // received.
        SlotFixture.await(() -> requests.size() == 1);
        assertEquals("[onSuccess, onAdOpened, reportAdImpression, reportAdClicked, onAdLeftApplication]", calls.toString());
        // The request line must be a GET to /ev carrying e=1 and this slot's ID.
        assertTrue(requests.get(0)[0], requests.get(0)[0].matches("GET /ev\\?.*&e=1&.*&sl=i1&.*"));
    }

    @Test
    public void loadErrorGivesAnAdErrorAndShowBeforeLoadIsRefused() {
        SlotFixture.sdk();
        AdLoader slot = new AdLoader(ctx, "i2");
        LineInterstitialAd ad = ad(slot);
        // The ad is shown before any load, so the loader logs a refusal and no callback is called.
        ad.showAd(ctx);
        assertEquals("Invalid state, showAd is ignored.", ShadowLog.getLogsForTag(AdLoader.TAG).get(0).msg);
        // A task of kind 3 reports a load error, which becomes AdError 3 naming NO_FILL.
        new TaskRunnable(slot.session, 3, 0).run();
        assertEquals("[onFailure, AdError{3, FiveAd SDK returned a load error with code NO_FILL., com.five_corp.ad}]",
                calls.toString());
    }
}
