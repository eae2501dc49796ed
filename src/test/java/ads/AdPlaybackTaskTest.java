/*
 * Runs AdPlaybackTask for each playback event type against a pool without workers. For each event
 * it checks which report and beacon are queued and which adapter callbacks run. The dispatcher
 * holds one beacon per type, with the type's name as its URL, so a queued beacon shows which type
 * fired. The steps depend on their order: the state one event leaves behind (started, paused,
 * rewound, reward granted) changes what the next event does.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ads.controller.AdPresenter;
import ads.controller.AdSdk;
import ads.mediation.AdEventMonitor;
import ads.mediation.AdListenerHolder;
import ads.mediation.FiveNativeAdLoader;
import app.reporting.WorkerPool;
import beacon.Beacon;
import beacon.BeaconType;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AdPlaybackTaskTest extends AdFixture {
    /**
     * With no workers, queued tasks stay in the pool for queued() to read.
     */
    private final WorkerPool pool = pool(0);
    private final AdDispatcher d = dispatcher(Arrays.stream(BeaconType.values()).map(t -> new Beacon(t, t.name(), null)).toArray(Beacon[]::new));

    /** Runs an event, then checks what was queued and which callbacks ran (comma-separated). */
    private void run(int type, String sent, String told) {
        new AdPlaybackTask(d, 700L, 0.5, type).run();
        assertEquals("type " + type, sent, String.join(",", queued(pool)));
        assertEquals("type " + type, told, String.join(",", calls));
        calls.clear();
    }

    private void rewarded() throws Exception {
        // Rewarded setup: the handler and the playback event both wrap the same monitor adapter.
        Object monitor = adapter(2);
        d.callbackHolder.nativeRef.set(new AdEventHandler(monitor, null, 2));
        d.callbackHolder.adRef.set(new AdPlaybackEvent((AdEventMonitor) monitor, null, 1));
    }

    @Test
    public void eachEventReportsTracksAndTellsTheRewardedAd() throws Exception {
        rewarded();
        // A first start queues nothing, calls onVideoStarted and moves the state to 2.
        run(8, "", "onVideoStarted");
        assertEquals(2, d.state);
        // A pause queues report 7 and the PAUSE beacon but calls nothing.
        run(7, "report 7,beacon PAUSE", "");
        assertEquals("Line rewarded ad paused", ShadowLog.getLogsForTag(AdEventMonitor.TAG).get(1).msg);
        // After a pause, the same start event acts as a resume, so it is reported and beaconed.
        run(8, "report 8,beacon RESUME", "onVideoStarted");
        // Event 0 is reported as 9 with the REWIND beacon and sets state 3. The next start after
        // it queues nothing and returns the state to 2.
        run(0, "report 9,beacon REWIND", "onVideoStarted");
        assertEquals(3, d.state);
        run(8, "", "");
        assertEquals(2, d.state);
        // The reward is reported and granted once; a repeated reward event does neither.
        run(1, "report 19", "onUserEarnedReward");
        run(1, "", "");
        run(5, "report 17", "");
        run(6, "report 18", "");
        // Completion is reported as 2 with the VT_100 beacon, while event 12 only calls
        // onVideoCompleted again.
        run(9, "report 2,beacon VT_100", "onVideoCompleted");
        run(12, "", "onVideoCompleted");
        // Only close type 3 reaches the close listener, which just logs.
        d.callbackHolder.unusedRef.set(new NativeAdClosedListener(null, null));
        run(3, "report 6,beacon CLOSE", "");
        assertEquals("Line native ad closed", ShadowLog.getLogsForTag(FiveNativeAdLoader.TAG).get(0).msg);
        // Close types 2 and 4 also report 6 but fire no CLOSE beacon.
        run(2, "report 6", "");
        run(4, "report 6", "");
        assertEquals(1, ShadowLog.getLogsForTag(FiveNativeAdLoader.TAG).size());
        // A loaded banner registers its removal listener, a click on its container is a primary
        // click, and its close control closes it with event 3.
        SlotFixture.sdk();
        AdListenerHolder banner = (AdListenerHolder) adapter(0);
        banner.bannerAd = new AdPresenter(RuntimeEnvironment.getApplication(), AdSdk.instance(), SlotFixture.config("b", null));
        banner.onSlotLoaded(banner.bannerAd);
        banner.bannerAd.container.performClick();
        banner.bannerAd.controller.handleSecondaryClick();
        // Idling the main looper lets any work posted by the clicks run before the logs are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Finished loading Line Banner Ad for slotId: b", "Line banner ad did record a click.", "Line banner ad removed"),
                ShadowLog.getLogsForTag(AdListenerHolder.TAG).stream().map(l -> l.msg).toList());
    }

    @Test
    public void interstitialGetsNoRewardAndDestroyStopsEveryListener() throws Exception {
        // Interstitial setup: both the handler and the playback event use kind 1 adapters.
        d.callbackHolder.nativeRef.set(handler(1));
        d.callbackHolder.adRef.set(new AdPlaybackEvent((ads.controller.AdSlotListener) adapter(1), null, 0));
        // On an interstitial, the reward event is reported but calls nothing.
        run(1, "report 19", "");
        rewarded();
        // Once destroyed, reports still queue but no callback runs, and the reward event queues
        // nothing even with the grant flag cleared.
        d.isDestroyed = true;
        d.rewardGranted = false;
        run(8, "", "");
        run(8, "report 8,beacon RESUME", "");
        run(0, "report 9,beacon REWIND", "");
        run(1, "", "");
        run(9, "report 2,beacon VT_100", "");
    }
}
