/*
 * Presents an ad slot in one of three setups chosen by the constructor: an already loaded slot
 * whose AdViewHost renders into a FrameLayout wrapped by an AdContainerView, a slot known only by
 * id that is not loaded yet, or a full-screen setup inside AdActivity. Because the setups store
 * different types in the same Object fields, every reader casts them, and openAd expects the
 * values stored by the activity constructor. openAd resets the container, builds an
 * ActivityController from the display settings, locks the screen orientation to the current
 * display rotation and then posts an OpenRunnable to the main thread; a failed rotation read is
 * reported through the view host instead.
 */
package ads.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.five_corp.ad.AdActivity;
import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdCallbackHolder;
import ads.AdResponse;
import app.holder.MultiHolder;
import app.holder.PairHolder;
import display.DisplaySettings;
import fullscreen.ActivityController;
import fullscreen.ViewHost;
import insets.InsetsHelper;
import insets.ViewRegistry;
import listener.InsetsListener;
import media.Dimensions;
import params.AdParams;
import request.AdRequest;
import session.SessionHolder;
import settings.ViewSettings;
import slot.SlotConfig;
import spec.FrameSpec;
import state.StateHolder;
import task.OpenRunnable;
import tracking.Tracker;
import util.ColorUtil;

public final class AdPresenter implements AdSlot {
    // Each constructor stores different kinds of values in the untyped fields.
    public Object lock;
    public final Context context;
    public final Object adRequest;
    public final r50 listeners;
    public final Object slot;
    public final Object session;
    public final Object clock;
    public final Object adConfig;
    public final FrameLayout container;
    public Object state;
    public final Object listener;
    public AdViewHost controller;
    public final Object adView;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread built the
     * presenter.
     */
    public final Handler mainHandler;

    public AdPresenter(Context context, AdSdkContext adRequest, SlotConfig request) {
        lock = new Object();
        this.context = context;
        this.adRequest = adRequest;
        this.listeners = new r50(2);
        this.slot = request.requestHolder.request;
        this.session = new AdCallbackHolder(this, listeners);
        ((AdCallbackHolder) this.session).register();
        this.clock = new SessionHolder(adRequest.clock.current());
        this.adConfig = adRequest.adConfig;
        this.container = new FrameLayout(context);
        this.state = LoadState.LOADED;
        this.listener = new SlotListenerBridge(this, 2);
        // The view host is created at once because the slot is already loaded, and it draws into
        // this presenter's container.
        this.controller =
                AdViewHost.create(context, adRequest, container, (AdCallbackHolder) session, (SessionHolder) clock,
                        request, (uz) adConfig, listeners);
        this.adView = new AdContainerView(context, container, adRequest.adConfig);
        Dimensions contentsSize = request.creative.contentSize;
        // The ratio is set only for a positive width and height, which also rules out division by
        // zero; a 320 by 50 creative gives 50 / 320 = 0.15625.
        if (contentsSize != null && contentsSize.width > 0 && contentsSize.height > 0) {
            ((AdContainerView) adView).setConfigHeightToWidthRatio(
                    (double) contentsSize.height / (double) contentsSize.width);
        }
        mainHandler = new Handler(Looper.getMainLooper());

        listeners.h.add(listener);
        listeners.i.add(listener);
    }

    public AdPresenter(Context context, String adSlotId) {
        lock = new Object();
        this.context = context;
        AdSdkContext sdkContext = AdSdk.instance();
        this.adRequest = sdkContext;
        this.listeners = new r50(2);
        // Called only so a null environment fails with NullPointerException before the request is
        // built.
        sdkContext.environment.getClass();
        this.slot = new AdRequest(UUID.randomUUID().toString(), adSlotId);
        this.session = new AdCallbackHolder(this, listeners);
        ((AdCallbackHolder) this.session).register();
        this.clock = new SessionHolder(sdkContext.clock.current());
        this.adConfig = sdkContext.adConfig;
        this.container = new FrameLayout(context);
        this.state = LoadState.NOT_LOADED;
        this.listener = new SlotListenerBridge(this, 2);
        this.controller = null;
        this.adView = new AdContainerView(context, container, (uz) adConfig);
        this.mainHandler = new Handler(Looper.getMainLooper());

        listeners.h.add(listener);
        listeners.i.add(listener);
    }

    // For openAd.
    public AdPresenter(AdActivity context, ViewHost adRequest, SlotConfig request, AdParams params,
                AdViewHost controller, PairHolder clock, r50 listeners, Tracker adConfig,
                MultiHolder adView) {
        // In this setup the listener field is only an AtomicBoolean starting at false. The lock is a
        // plain object until openAd replaces it with the activity controller.
        this.listener = new AtomicBoolean(false);
        lock = new Object();
        this.context = context;
        this.adRequest = adRequest;
        this.slot = request;
        this.session = params;
        this.controller = controller;
        this.clock = clock;
        this.listeners = listeners;
        this.adConfig = adConfig;
        // The background color comes from the ad parameters and is applied before the insets
        // listener is attached to the container.
        int bgColor = ColorUtil.parseColor((String) params.backgroundColor);
        this.container = new FrameLayout(context);
        container.setBackgroundColor(bgColor);
        InsetsListener insetsListener = new InsetsListener(8);
        WeakHashMap views = ViewRegistry.views;
        InsetsHelper.setInsetsListener(container, insetsListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.adView = adView;
    }

    /**
     * Returns null while no view host exists, as after the id-only constructor, which leaves
     * controller null until the slot is loaded.
     */
    public SlotConfig getAdRequest() {
        AdViewHost current;
        // Only the field read is synchronized; the view host itself is used outside the lock.
        synchronized (lock) {
            current = controller;
        }
        if (current != null) {
            return current.slotConfig;
        }
        return null;
    }

    @Override
    public String getSlotId() {
        return ((AdRequest) slot).slotId;
    }

    public void openAd() {
        // Clearing the container and the holder's first list drops views and entries from any
        // earlier open before the new controller is made.
        container.removeAllViews();
        state = null;
        ((ArrayList) ((MultiHolder) adView).first).clear();
        AdActivity activity = (AdActivity) context;
        PairHolder clockHolder = (PairHolder) clock;
        ViewHost viewHost = (ViewHost) adRequest;
        SlotConfig slotConfig = (SlotConfig) slot;
        AdParams params = (AdParams) session;
        DisplaySettings displaySettings = (DisplaySettings) ((StateHolder) params.settingsHolder).value;
        // The view settings copy the display settings, and each alternate size or frame falls back
        // to its primary one when null, so the settings hold no null alternate while the primary
        // is set.
        ViewSettings settings = new ViewSettings();
        settings.primaryOption = displaySettings.primaryOption;
        settings.secondaryOption = displaySettings.secondaryOption;
        Dimensions size = displaySettings.size;
        settings.size = size;
        Dimensions alternateSize = displaySettings.alternateSize;
        settings.alternateSize = alternateSize != null ? alternateSize : size;
        FrameSpec frame = displaySettings.frame;
        settings.frame = frame;
        FrameSpec alternateFrame = displaySettings.alternateFrame;
        settings.alternateFrame = alternateFrame != null ? alternateFrame : frame;
        Tracker tracker = (Tracker) adConfig;
        MultiHolder multiHolder = (MultiHolder) adView;
        // The controller receives this presenter and is then stored as lock, so getAdRequest
        // synchronizes on it from here on.
        ActivityController activityController = new ActivityController(activity,
                clockHolder, listeners, viewHost, slotConfig, settings, this, tracker, multiHolder);
        lock = activityController;
        Activity currentActivity = (AdActivity) context;
        cf_2 requiredUpgradeResult = readDisplayRotation(currentActivity);
        // If the rotation cannot be read, the cause is reported to the view host at the player's
        // current position and the open stops before any orientation is requested or runnable
        // posted.
        if (!requiredUpgradeResult.a) {
            SessionHolder cause = (SessionHolder) requiredUpgradeResult.b;
            AdViewHost host = controller;
            host.reportError(host.player
                    .getCurrentPositionMs(), cause);
            return;
        }
        // Rotation is a Surface constant; for example ROTATION_90 with a type-0 orientation locks
        // the activity to SCREEN_ORIENTATION_LANDSCAPE.
        int rotation = (Integer) requiredUpgradeResult.c;
        int orientation = params.orientation;
        // An orientation of 0 falls back to the display settings' orientation.
        currentActivity.setRequestedOrientation(toScreenOrientation(rotation,
                orientation == 0
                        ? ((DisplaySettings) ((StateHolder) params.settingsHolder).value).orientation
                        : orientation));
        // Posting rather than running inline defers the open to a later pass of the main looper,
        // after the orientation request above.
        mainHandler.post(new OpenRunnable(this, 1));
    }

    /**
     * Reads the current display rotation: from API 30 through Activity.getDisplay, where a thrown
     * exception or a null display becomes a failed result carrying a SessionHolder cause, and on
     * older versions through the window manager's default display, which always yields a success.
     * A success carries the rotation and no cause.
     */
    public static cf_2 readDisplayRotation(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            Display display;
            try {
                display = activity.getDisplay();
            } catch (Exception exception) {
                SessionHolder cause =
                        new SessionHolder(AdResponse.RESIZABLE_FULL_SCREEN_GET_DISPLAY_FAILURE,
                                null, exception, 15);
                return new cf_2(false, cause, null);
            }
            if (display == null) {
                SessionHolder cause =
                        new SessionHolder(AdResponse.RESIZABLE_FULL_SCREEN_GET_DISPLAY_NULL, null, null, 15);
                return new cf_2(false, cause, null);
            }
            Integer rotation = display.getRotation();
            return new cf_2(true, null, rotation);
        } else {
            @SuppressWarnings("deprecation") Integer rotation =
                    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getRotation();
            return new cf_2(true, null, rotation);
        }
    }

    // Rotation type 0 follows every rotation, 1 keeps landscape, 2 keeps portrait.
    public static int toScreenOrientation(int rotation, int orientation) {
        // Maps the orientation setting to a rotation type, then picks an ActivityInfo constant
        // that keeps the current rotation where the type allows it: ROTATION_270 gives
        // REVERSE_LANDSCAPE for types 0 and 1 but PORTRAIT for type 2, and any other type gives
        // UNSPECIFIED.
        switch (OrientationUtil.toRotationType(orientation)) {
            case 0 -> {
                        switch (rotation) {
                            case Surface.ROTATION_90:
                                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            case Surface.ROTATION_180:
                                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                            case Surface.ROTATION_270:
                                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                            case Surface.ROTATION_0:
                            default:
                                // ROTATION_0 and any unknown rotation value both map to portrait.
                                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                    }
            case 1 -> {
                        switch (rotation) {
                            case Surface.ROTATION_270:
                                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                            default:
                                // ROTATION_0, 90 and 180 all give plain landscape in this type.
                                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        }
                    }
            case 2 -> {
                        switch (rotation) {
                            case Surface.ROTATION_180:
                                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                            default:
                                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                    }
            default -> {
                        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    }
        }
    }
}
