/*
 * Bundles an ad spec, an ad loader, a session store and a scheduler into one holder; the
 * constructor stores each argument as given, and the final fields cannot be reassigned afterwards.
 */
package ads;

import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uz;

import request.AdRequest;

import scheduling.Scheduler;

public final class AdComponents {
    public final r50 adSpec;
    public final uz adLoader;
    public final AdRequest sessionStore;
    public final Scheduler scheduler;

    public AdComponents(
        r50 adSpec,
        uz adLoader,
        AdRequest sessionStore,
        Scheduler scheduler
    ) {
        this.adSpec = adSpec;
        this.adLoader = adLoader;
        this.sessionStore = sessionStore;
        this.scheduler = scheduler;
    }
}
