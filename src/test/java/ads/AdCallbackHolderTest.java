/*
 * Robolectric tests that ad events reach their receivers: a slot's loaded event arrives only after
 * the main looper runs, and opened, closed and error events arrive only where a callback or
 * listener is set. Calls are recorded into one list and checked as a single string.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.controller.AdSlot;
import ads.controller.AdSlotImpl;
import ads.controller.AdSlotListener;
import ads.mediation.AdEventMonitor;
import ads.mediation.LineInterstitialAd;
import callback.InterstitialAdCallback;
import callback.RewardedAdCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackHolderTest {
    @Test
    public void loadedEventReachesTheSlotListenerOnTheMainLooper() {
        AdSlotImpl slot = new AdSlotImpl(RuntimeEnvironment.getApplication(), "slot-1");
        List<AdSlot> loaded = new ArrayList<>();
        slot.slotController.bannerRef.set(new AdSlotListener() {
            @Override
            public void onSlotLoaded(AdSlot s) {
                loaded.add(s);
            }

            @Override
            public void onSlotError(AdSlot s, int errorCode) {
            }
        });

        slot.slotController.onAdEvent();
        // onAdEvent only posts the delivery, so nothing arrives before the looper is idled.
        assertEquals(0, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertSame(slot, loaded.get(0));
        assertEquals("slot-1", loaded.get(0).getSlotId());
    }

    @Test
    public void errorOpenedAndClosedReachTheListenerOrCallbackUnlessUnset() {
        List<String> calls = new ArrayList<>();
        AdCallbackHolder holder = new AdCallbackHolder(null, null);
        LineInterstitialAd interstitialAd = new LineInterstitialAd("", "", "", "", SlotFixture.rec(v8.AdCallback.class, calls, null), null);
        interstitialAd.callback = SlotFixture.rec(InterstitialAdCallback.class, calls, null);
        AdEventMonitor rewardedAd = new AdEventMonitor(null, null, null, null, null, null);
        rewardedAd.callback = SlotFixture.rec(RewardedAdCallback.class, calls, null);
        // Four cases: no event, an interstitial event (kind 0), a rewarded event (kind 1), and a
        // rewarded monitor with no callback, which must add nothing.
        for (AdPlaybackEvent event : new AdPlaybackEvent[] {null, new AdPlaybackEvent(interstitialAd, null, 0),
                new AdPlaybackEvent(rewardedAd, null, 1), new AdPlaybackEvent(new AdEventMonitor(null, null, null, null, null, null), null, 1)}) {
            holder.adRef.set(event);
            // Kinds 0 and 1 deliver opened, then closed, for the current event.
            new AdEventRunnable(holder, 0).run();
            new AdEventRunnable(holder, 1).run();
        }
        // With no listener set, this error event must be dropped; the expected string holds only
        // one onSlotError.
        new TaskRunnable(holder, 6, 0).run();
        holder.bannerRef.set(SlotFixture.rec(AdSlotListener.class, calls, null));
        new TaskRunnable(holder, 6, 0).run();
        // Expected: one opened/closed pair each for the interstitial and rewarded callbacks, then
        // the error with code 6 once the listener is set.
        assertEquals("[onAdOpened, onAdClosed, onAdOpened, onAdClosed, onSlotError, 6]", calls.toString());
    }
}
