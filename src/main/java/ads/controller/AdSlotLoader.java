package ads.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import java.util.UUID;

import ads.AdCallbackHolder;
import request.AdRequest;
import session.SessionHolder;
import slot.SlotConfig;

/**
 * A slot that shows its ad in the given container. It starts NOT_LOADED; a load result (bridge
 * kind 0) builds its AdViewHost in the container and moves it to LOADED.
 */
public final class AdSlotLoader implements AdSlot {
    public final Object lock = new Object();
    public final AdSdkContext adRequest;
    public final Context context;
    public final FrameLayout container;
    public final r50 listeners;
    public final AdRequest slot;
    public final AdCallbackHolder session;
    public final SessionHolder clock;
    public final uz adConfig;
    public LoadState state;
    public final SlotListenerBridge listener;
    public AdViewHost controller;

    /** Throws NullPointerException while the SDK is not initialised. */
    public AdSlotLoader(Context context, String adSlotId, FrameLayout container) {
        this.adRequest = AdSdk.instance();
        this.adRequest.environment.getClass();
        this.context = context;
        this.container = container;
        this.listeners = new r50(2);
        this.slot = new AdRequest(UUID.randomUUID().toString(), adSlotId);
        this.session = new AdCallbackHolder(this, listeners);
        this.session.register();
        this.clock = new SessionHolder(adRequest.clock.current());
        this.adConfig = adRequest.adConfig;
        this.state = LoadState.NOT_LOADED;
        this.listener = new SlotListenerBridge(this, 0);
        listeners.h.add(listener);
        listeners.i.add(listener);
    }

    @Override
    public String getSlotId() {
        return slot.slotId;
    }
}
