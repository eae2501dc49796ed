/*
 * Checks which callbacks a display error and a playback start reach for each adapter kind. The
 * interstitial gets only the failure, the rewarded ad gets the failure and the video start, and
 * banner and native get no call. A display error with code 0 throws for every kind before any call
 * is recorded.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import ads.mediation.FiveNativeAdLoader;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdEventHandlerTest extends AdFixture {
    @Test
    public void displayErrorsAndPlaybackReachOnlyTheirCallbacksAndCodeZeroThrows() throws Exception {
        String failed = "onAdFailedToShow AdError{3, FiveAd SDK could not show ad with error with code NO_FILL., com.five_corp.ad}";
        for (int kind = 0; kind < 4; kind++) {
            AdEventHandler handler = handler(kind);
            handler.onAdDisplayError(3);
            handler.onAdPlayed();
            // Kinds 0 (banner) and 3 (native) record no call at all.
            assertEquals("kind " + kind, kind == 1 ? List.of(failed) : kind == 2 ? List.of(failed, "onVideoStarted") : List.of(), calls);
            calls.clear();
        }
        // The native kind reports the display error through its log tag instead of a callback.
        assertEquals("There was an error displaying the ad.", ShadowLog.getLogsForTag(FiveNativeAdLoader.TAG).get(0).msg);
        for (int kind = 0; kind < 4; kind++) {
            AdEventHandler handler = handler(kind);
            assertThrows(NullPointerException.class, () -> handler.onAdDisplayError(0));
        }
        assertEquals(List.of(), calls);
    }
}
