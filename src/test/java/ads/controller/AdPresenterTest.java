/*
 * Tests AdPresenter's ad request and sizing, its full-screen opening, and its mapping from
 * rotation to screen orientation. The opening test uses an activity whose display can be switched
 * off and a presenter wired to a recording interstitial adapter. It checks the requested
 * orientation, where the container is attached, and what is reported when there is no display. The
 * last test walks the whole mapping table.
 */
package ads.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.AdCallbackHolder;
import ads.AdResponse;
import ads.SlotFixture;
import android.os.Looper;
import android.view.Display;
import app.holder.MultiHolder;
import app.holder.PairHolder;
import com.five_corp.ad.AdActivity;
import display.DisplaySettings;
import java.util.ArrayList;
import java.util.List;
import media.Dimensions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import params.AdParams;
import session.SessionHolder;
import slot.SlotConfig;

@RunWith(RobolectricTestRunner.class)
public class AdPresenterTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Event log of the installed SDK; the opening test sets it, passes it to the view host and
     * checks the errors it records.
     */
    private com.google.android.gms.internal.ads.uz log;

    @Test
    public void loadedNativeSlotSetsTheRatioOnlyForAPositiveSize() {
        SlotFixture.sdk();
        Dimensions[] sizes = {new Dimensions(320, 50), null, new Dimensions(320, 0)};
        // A 320 by 50 size gives 50 / 320 = 0.15625; a missing size or zero height leaves the
        // ratio at 0.
        for (int i = 0; i < 3; i++) {
            SlotConfig config = SlotFixture.config("n", sizes[i]);
            AdPresenter presenter = new AdPresenter(RuntimeEnvironment.getApplication(), AdSdk.instance(), config);
            assertSame(config, presenter.getAdRequest());
            assertEquals(i == 0 ? 0.15625 : 0, ((AdContainerView) presenter.adView).heightToWidthRatio, 0);
        }
        // A presenter built from a slot id has no request.
        assertNull(new AdPresenter(RuntimeEnvironment.getApplication(), "u").getAdRequest());
    }

    /** Robolectric gives activities no display: this one has the default one, or none while noDisplay is set. */
    public static class DisplayActivity extends AdActivity {
        /**
         * This field is static, so the opening test resets it before finishing.
         */
        static boolean noDisplay;

        @Override
        public Display getDisplay() {
            return noDisplay ? null : ShadowDisplay.getDefaultDisplay();
        }
    }

    @Test
    public void openAdLocksTheOrientationToTheRotationOrReportsAFailedRead() {
        log = SlotFixture.sdk();
        // Rotation 180 is rotation code 2.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(android.view.Surface.ROTATION_180);
        AdActivity activity = Robolectric.setupActivity(DisplayActivity.class);
        // Orientation 0 falls back to the settings' portrait code 3, which at rotation 2 maps to
        // 9, reverse portrait.
        AdPresenter presenter = fullScreen(activity, 0);
        assertNotNull(presenter.getAdRequest());
        presenter.openAd();
        assertEquals(9, activity.getRequestedOrientation());
        // The container is attached only after the main looper runs.
        assertNull(presenter.container.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(android.R.id.content), presenter.container.getParent());

        DisplayActivity.noDisplay = true;
        activity = Robolectric.setupActivity(DisplayActivity.class);
        presenter = fullScreen(activity, 2);
        presenter.openAd();
        shadowOf(Looper.getMainLooper()).idle();
        DisplayActivity.noDisplay = false;
        // The impression is reported before showing fails with the error built from entry 6 of
        // ErrorCodes.
        assertEquals("[reportAdImpression, onAdFailedToShow, AdError{" + errorcodes.ErrorCodes.code(6) + ", FiveAd SDK could not show ad with error with code "
                + errorcodes.ErrorCodes.name(6) + "., com.five_corp.ad}]", calls.toString());
        // The failure is recorded in the log as a display read that returned null.
        assertEquals(AdResponse.RESIZABLE_FULL_SCREEN_GET_DISPLAY_NULL, ((SessionHolder) log.errors.get(0).d).value);
        // With no display, the orientation stays unspecified (-1) and the container is never
        // attached.
        assertEquals(-1, activity.getRequestedOrientation());
        assertNull(presenter.container.getParent());
    }

    /** The full-screen setup; orientation 0 takes the display settings' portrait (3). */
    private AdPresenter fullScreen(AdActivity activity, int orientation) {
        SlotConfig config = SlotFixture.config("f", null);
        AdCallbackHolder holder = new AdCallbackHolder(null, null);
        // Both recorders append to calls, and the adapter's callback field is then replaced with
        // the interstitial recorder.
        ads.mediation.LineInterstitialAd adapter = new ads.mediation.LineInterstitialAd("a", "f", "u", "{}", SlotFixture.rec(v8.AdCallback.class, calls, null), null);
        adapter.callback = SlotFixture.rec(callback.InterstitialAdCallback.class, calls, null);
        // Handler kind 1 matches the interstitial adapter.
        holder.nativeRef.set(new ads.AdEventHandler(adapter, null, 1));
        AdViewHost host = AdViewHost.create(activity, null, null, holder, new SessionHolder(null), config, log, null);
        DisplaySettings settings = new DisplaySettings();
        // Portrait code 3, used when params.orientation is 0.
        settings.orientation = 3;
        AdParams params = new AdParams();
        params.settingsHolder = new state.StateHolder(settings);
        params.orientation = orientation;
        return new AdPresenter(activity, null, config, params, host, new PairHolder(null, null), null,
                null, new MultiHolder(new ArrayList<>(), null, 0, false));
    }

    @Test
    public void toScreenOrientationFollowsTheRotationType() {
        // Rows: orientation codes 1 (follow), 2 (landscape), 3 (portrait), 0 (none); columns: rotations 0 to 3.
        int[][] want = {{1, 0, 9, 8}, {0, 0, 0, 8}, {1, 1, 9, 1}, {-1, -1, -1, -1}};
        for (int i = 0; i < 4; i++) {
            for (int rotation = 0; rotation < 4; rotation++) {
                // Row i tests code (i + 1) % 4, so the rows run 1, 2, 3, 0. The expected values
                // are Android screen orientations: 0 landscape, 1 portrait, 8 reverse landscape, 9
                // reverse portrait, -1 unspecified.
                assertEquals(want[i][rotation], AdPresenter.toScreenOrientation(rotation, (i + 1) % 4));
            }
        }
    }
}
