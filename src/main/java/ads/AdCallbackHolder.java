/*
 * Holds the references that ad callbacks read and relays slot-loaded events to the main thread.
 * Its constructor takes the slot bridge and a registry, and register adds the holder to the
 * registry. When onAdEvent fires, it posts an AdEventRunnable to the main looper. That runnable
 * later reads bannerRef and passes the bridge to its listener.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.r50;

import ads.controller.AdSlot;

import events.AdEventObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class AdCallbackHolder implements AdEventObserver {
    public final AdSlot bridge;
    /**
     * Read by AdEventRunnable's default case when it runs, so a listener set after the post but
     * before it runs still gets the event.
     */
    public final AtomicReference bannerRef = new AtomicReference(null);
    public final AtomicReference nativeRef = new AtomicReference(null);
    public final AtomicReference adRef = new AtomicReference(null);
    public final AtomicReference unusedRef = new AtomicReference(null);
    public final r50 registry;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdCallbackHolder(AdSlot slot, r50 registry) {
        this.bridge = slot;
        this.registry = registry;
    }

    /**
     * Adds this holder to both the f and g collections of the registry.
     */
    public final void register() {
        r50 registry = this.registry;
        registry.f.add(this);
        registry.g.add(this);
    }

    @Override
    public final void onAdEvent() {
        // Action 2 falls into the default case of AdEventRunnable, which reports the slot as
        // loaded, and the post runs it on the main thread whatever thread calls onAdEvent.
        AdEventRunnable runnable = new AdEventRunnable(this, 2);
        this.mainHandler.post(runnable);
    }
}
