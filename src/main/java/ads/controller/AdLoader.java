/*
 * Holds the state of one ad slot for loading: the SDK context, a callback holder registered at
 * construction, a session holder stamped with the SDK clock's current value, and a listener bridge
 * added to the shared listeners object. A slot built from an id starts NOT_LOADED with no view
 * host; one built from an existing SlotConfig starts LOADED and gets its AdViewHost at once,
 * without a container view.
 */
package ads.controller;

import android.content.Context;

import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import java.util.UUID;

import ads.AdCallbackHolder;
import request.AdRequest;
import session.SessionHolder;
import slot.SlotConfig;

public final class AdLoader implements AdSlot {
    public static final String TAG = AdLoader.class.toString();
    public final Object lock = new Object();
    public final AdSdkContext adRequest;
    public final Context context;
    public final r50 listeners;
    public final AdRequest slot;
    public final AdCallbackHolder session;
    public final SessionHolder clock;
    public final uz adConfig;
    public LoadState state;
    public final SlotListenerBridge listener;

    public AdViewHost controller;

    public AdLoader(Context context, String adSlotId) {
        this.adRequest = AdSdk.instance();
        this.context = context;
        this.listeners = new r50(2);
        // getClass is called only for its side effect: a null environment throws
        // NullPointerException here, before any request is built.
        this.adRequest.environment.getClass();
        // A fresh random UUID gives each loader its own request id, paired with the caller's slot
        // id.
        this.slot = new AdRequest(UUID.randomUUID().toString(),
                adSlotId);
        this.session = new AdCallbackHolder(this, listeners);
        this.session.register();
        this.clock = new SessionHolder(this.adRequest.clock.current());
        this.adConfig = this.adRequest.adConfig;
        this.state = LoadState.NOT_LOADED;
        this.listener = new SlotListenerBridge(this, 3);
        this.controller = null;

        listeners.h.add(listener);
        listeners.i.add(listener);
    }

    @Override
    public final String getSlotId() {
        return this.slot.slotId;
    }

    public AdLoader(Context context, AdSdkContext adRequest, SlotConfig request) {
        this.adRequest = adRequest;
        this.context = context;
        this.listeners = new r50(2);
        this.slot = request.requestHolder.request;
        this.session = new AdCallbackHolder(this, listeners);
        this.session.register();
        this.clock = new SessionHolder(adRequest.clock.current());
        this.adConfig = adRequest.adConfig;
        this.state = LoadState.LOADED;
        this.listener = new SlotListenerBridge(this, 3);
        this.controller =
                AdViewHost.create(context, adRequest, null, session, clock, request, adConfig, listeners);

        listeners.h.add(listener);
        listeners.i.add(listener);
    }
}
