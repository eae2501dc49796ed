package ads.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdCallbackHolder;
import ads.AdDispatcher;
import ads.AdEventHandler;
import ads.AdEventRunnable;
import ads.AdPlaybackTask;
import ads.AdResponse;
import ads.ClickRunnable;
import ads.ImpressionRunnable;
import session.SessionHolder;
import slot.SlotConfig;

/**
 * Controller of one loaded ad: shows it in its container, handles clicks and closing, and reports
 * errors to the event log and to the adapter's display-error handler. Listener calls are posted to
 * the main thread.
 */
public final class AdViewHost {
    public final Context context;
    public final AdSdkContext sdkContext;
    /** Null when the ad has nothing to draw into; a click on it is a primary click. */
    public final FrameLayout container;
    public final AdCallbackHolder callbacks;
    public final SessionHolder session;
    public final SlotConfig slotConfig;
    public final uz eventLogger;
    public final r50 listeners;
    /** Reports the ad's impressions and clicks and tells its adapter. */
    public final AdDispatcher dispatcher;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Player player = new Player();
    /** Whether the ad's controls are enabled. */
    public final AtomicBoolean toggle = new AtomicBoolean(true);
    /** Holds the view's display.ViewState in second (enabled at first). */
    public final app.holder.MultiHolder stateHolder = newStateHolder();
    public volatile LoadState state = LoadState.LOADED;
    public int clickCount;

    public AdViewHost(Context context, AdSdkContext sdkContext, FrameLayout container, AdCallbackHolder callbacks,
            SessionHolder session, SlotConfig slotConfig, uz eventLogger, r50 listeners) {
        this.context = context;
        this.sdkContext = sdkContext;
        this.container = container;
        this.callbacks = callbacks;
        this.session = session;
        this.slotConfig = slotConfig;
        this.eventLogger = eventLogger;
        this.listeners = listeners;
        this.dispatcher = new AdDispatcher(callbacks, null, session, null, slotConfig, eventLogger);
        if (container != null) {
            container.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }

    public static AdViewHost create(Context context, AdSdkContext sdkContext, FrameLayout container,
            AdCallbackHolder callbacks, SessionHolder session, SlotConfig slotConfig, uz eventLogger, r50 listeners) {
        return new AdViewHost(context, sdkContext, container, callbacks, session, slotConfig, eventLogger, listeners);
    }

    /** Shows the ad: the opened event goes to the slot's full-screen listener, then the impression is reported. */
    public void show() {
        handler.post(new AdEventRunnable(callbacks, 0));
        handler.post(new ImpressionRunnable(dispatcher, player.getCurrentPositionMs(), 1.0, null));
    }

    /**
     * Logs an error event at the playback position, moves to ERROR and hands the error's category
     * (0 when the cause carries none) to the display-error handler the adapter stored, if any.
     */
    public void reportError(long positionMs, SessionHolder cause) {
        ij0 event = new ij0(slotConfig.handlerKey, slotConfig.requestHolder.request, cause,
                session != null ? session.currentState() : null, positionMs, null, null);
        if (eventLogger != null) {
            eventLogger.h(event);
        }
        state = LoadState.ERROR;
        int code = cause != null && cause.value instanceof AdResponse ? ((AdResponse) cause.value).errorCode : 0;
        AdEventHandler displayErrors = (AdEventHandler) callbacks.nativeRef.get();
        if (displayErrors != null) {
            handler.post(() -> displayErrors.onAdDisplayError(code));
        }
    }

    /**
     * A click on the ad: counted, its beacon fired and the adapter told, then the app is watched
     * until it leaves the foreground.
     */
    public void handlePrimaryClick() {
        clickCount++;
        handler.post(new ClickRunnable(dispatcher, 0));
        handler.post(new ClickRunnable(dispatcher, 1));
        handler.postDelayed(new ControllerTask(this), 200L);
    }

    /** A click on the close control. */
    public void handleSecondaryClick() {
        close();
    }

    /** Ends the ad once the click's redirect has taken the user out of the app. */
    public void exitAfterRedirect() {
        close();
    }

    /** Closes once: CLOSED, the container emptied, the closed event and the close report (playback event 3) posted. */
    public void close() {
        if (state == LoadState.CLOSED) {
            return;
        }
        state = LoadState.CLOSED;
        if (container != null) {
            container.removeAllViews();
        }
        handler.post(new AdEventRunnable(callbacks, 1));
        handler.post(new AdPlaybackTask(dispatcher, player.getCurrentPositionMs(), 1.0, 3));
    }

    private static app.holder.MultiHolder newStateHolder() {
        app.holder.MultiHolder holder = new app.holder.MultiHolder(0, false);
        holder.second = display.ViewState.of(null, 0, 0, true, null);
        return holder;
    }

    /** Playback position of the ad's media. */
    public static final class Player {
        public volatile long positionMs;

        public long getCurrentPositionMs() {
            return positionMs;
        }
    }
}
