package ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import ads.AdEventHandler;
import ads.AdPlaybackEvent;
import ads.SlotFixture;
import ads.TaskRunnable;
import ads.controller.AdLoader;
import ads.controller.AdSdk;
import callback.InterstitialAdCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LineInterstitialAdTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /** An ad set as slot's listener; its load listener answers with a recording callback. */
    private LineInterstitialAd ad(AdLoader slot) {
        LineInterstitialAd ad = new LineInterstitialAd("app", slot.getSlotId(), "unit", "",
                SlotFixture.rec(v8.AdCallback.class, calls, SlotFixture.rec(InterstitialAdCallback.class, calls, null)), null);
        ad.setInterstitialAd(slot);
        slot.session.bannerRef.set(ad);
        return ad;
    }

    @Test
    public void loadedAdRegistersItsEventHoldersAndShows() {
        AdLoader slot = new AdLoader(ctx, AdSdk.instance(), SlotFixture.config("i1", null));
        LineInterstitialAd ad = ad(slot);
        slot.session.onAdEvent();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ad.callback);
        assertEquals(1, ((AdEventHandler) slot.session.nativeRef.get()).eventType);
        assertEquals(0, ((AdPlaybackEvent) slot.session.adRef.get()).eventType);
        ad.a(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onSuccess, onAdOpened]", calls.toString());
    }

    @Test
    public void loadErrorGivesAnAdErrorAndShowBeforeLoadIsRefused() {
        SlotFixture.sdk();
        AdLoader slot = new AdLoader(ctx, "i2");
        LineInterstitialAd ad = ad(slot);
        ad.a(ctx);
        assertEquals("Invalid state, showAd is ignored.", ShadowLog.getLogsForTag(AdLoader.TAG).get(0).msg);
        new TaskRunnable(slot.session, 3, 0).run();
        assertEquals("[onFailure, AdError{3, FiveAd SDK returned a load error with code NO_FILL., com.five_corp.ad}]",
                calls.toString());
    }
}
