/*
 * Ties one ad request to the shared SDK context, a callback holder, a listener list and a session
 * holder, and records the slot's load state. The first constructor starts a fresh slot whose
 * request gets a random UUID and the given placement id, in NOT_LOADED with no view. The second
 * adopts the request from a SlotConfig, starts in LOADED and builds its AdViewHost at once. Both
 * register the callback holder right after creating it, and both end by adding one
 * SlotListenerBridge to listenerList's h and i collections.
 */
package ads.controller;

import android.content.Context;

import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import ads.AdCallbackHolder;
import slot.SlotConfig;
import request.AdRequest;
import session.SessionHolder;

import java.util.UUID;

public final class AdSlotImpl implements AdSlot {
    public static final String TAG = AdSlotImpl.class.toString();
    public final AdSdkContext sdkContext;
    public final AdCallbackHolder slotController;
    public final r50 listenerList;
    public final Object lock;
    public final AdRequest slotRequest;
    public final uz adConfig;
    public final Context context;
    public LoadState loadState;
    public AdViewHost adView;
    public final SessionHolder slotBuffer;
    public final SlotListenerBridge listener;

    public AdSlotImpl(Context context, String placementId) {
        this.lock = new Object();
        // sdkContext is assigned here because slotBuffer and adConfig read from it further down.
        this.sdkContext = AdSdk.instance();
        this.context = context;
        this.listenerList = new r50(2);
        this.slotRequest = new AdRequest(UUID.randomUUID().toString(), placementId);
        this.slotController = new AdCallbackHolder(this, this.listenerList);
        this.slotController.register();
        this.slotBuffer = new SessionHolder(this.sdkContext.clock.current());
        this.adConfig = this.sdkContext.adConfig;
        this.loadState = LoadState.NOT_LOADED;
        this.listener = new SlotListenerBridge(this, 1);
        this.adView = null;
        this.listenerList.h.add(this.listener);
        this.listenerList.i.add(this.listener);
    }

    @Override
    public final String getSlotId() {
       // Returns the id stored on the slot's request, whichever constructor supplied that request.
       return this.slotRequest.slotId;
    }

    public AdSlotImpl(Context context, AdSdkContext sdkContext, final SlotConfig slotConfig) {
        this.lock = new Object();
        this.sdkContext = sdkContext;
        this.listenerList = new r50(2);
        this.context = context;
        this.slotRequest = slotConfig.requestHolder.request;
        this.slotController = new AdCallbackHolder(this, this.listenerList);
        this.slotController.register();
        this.slotBuffer = new SessionHolder(this.sdkContext.clock.current());
        this.adConfig = this.sdkContext.adConfig;
        this.loadState = LoadState.LOADED;
        this.listener = new SlotListenerBridge(this, 1);
        // The view is built last because it takes the callback holder, session holder, config and
        // listener list that were set above.
        this.adView = AdViewHost.create(context, this.sdkContext, null, this.slotController, this.slotBuffer, slotConfig, this.adConfig, this.listenerList);
        this.listenerList.h.add(this.listener);
        this.listenerList.i.add(this.listener);
    }
}
