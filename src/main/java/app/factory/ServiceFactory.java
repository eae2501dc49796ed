/*
 * A dependency provider with two wirings, chosen by which constructor runs. The first stores kind
 * 0, so l() builds a k_2 inline. The second stores kind 1, so l() delegates to get(), which builds
 * an oj0. Both paths resolve each stored provider once per call, add the static cx.a value after
 * passing it to tr1.c, and hand everything positionally to the target constructor. The same field
 * holds a different dependency type in each wiring, so the casts in l() and get() hold only while
 * kind matches the constructor that filled the fields.
 */
package app.factory;

import android.content.Context;

import com.google.android.gms.internal.ads.ai0;
import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.cr0;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.dq0;
import com.google.android.gms.internal.ads.ef_2;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.lr0;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.ns0;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.or1;
import com.google.android.gms.internal.ads.pr1;
import com.google.android.gms.internal.ads.qr1;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.ur1;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.w00;

import java.util.concurrent.ScheduledExecutorService;

// Provider that builds a k_2 (kind 0) or an oj0 (kind 1) from its dependency providers.
public final class ServiceFactory implements pr1 {
    /**
     * The first constructor sets this to 0 and the second to 1. In l(), 0 takes the inline k_2
     * branch and any other value goes to get().
     */
    public final int kind;
    /**
     * Kind 0 casts this to qr1 and reads its field a as an h10. Kind 1 casts it to w00 and calls
     * a() to get the Context.
     */
    public final ur1 contextProvider;
    /**
     * Kind 0 casts this to w00 and calls a() for the Context. Kind 1 calls l() on it and expects
     * an ns0.
     */
    public final ur1 appContextProvider;
    public final or1 cacheProvider;
    public final or1 clockProvider;
    public final or1 executorProvider;
    public final or1 settingsProvider;
    public final or1 storageProvider;
    /**
     * Kind 0 casts this to b10 and calls a() for the ads version info. Kind 1 calls l() and
     * expects a ScheduledExecutorService.
     */
    public final ur1 serviceProvider;
    /**
     * Declared with the common pr1 type so that it can hold an nl (kind 0) or a dj0 (kind 1). Each
     * branch casts it back and calls a().
     */
    public final pr1 adsProvider;
    public final or1 requestProvider;
    public final or1 loggerProvider;
    public final or1 configProvider;

    /**
     * The narrow parameter types qr1, w00, b10 and nl are exactly what the kind 0 branch of l()
     * casts these fields to. That is why this constructor is the one that must go with kind 0.
     */
    public ServiceFactory(qr1 contextProvider,
                          w00 appContextProvider,
                          or1 cacheProvider,
                          or1 clockProvider,
                          or1 executorProvider,
                          or1 settingsProvider,
                          or1 storageProvider,
                          b10 serviceProvider,
                          nl adsProvider,
                          or1 requestProvider,
                          or1 loggerProvider,
                          or1 configProvider) {
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.adsProvider = adsProvider;
        this.requestProvider = requestProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    /**
     * The parameter order here differs from both the field order and the first constructor. Note
     * that get() casts contextProvider to w00, so callers must pass a w00 here even though the
     * parameter is declared as ur1.
     */
    public ServiceFactory(
            ur1 contextProvider,
            or1 cacheProvider,
            or1 clockProvider,
            or1 executorProvider,
            or1 settingsProvider,
            ur1 appContextProvider,
            or1 storageProvider,
            ur1 serviceProvider,
            or1 requestProvider,
            or1 loggerProvider,
            dj0 adsProvider,
            or1 configProvider) {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.appContextProvider = appContextProvider;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.requestProvider = requestProvider;
        this.loggerProvider = loggerProvider;
        this.adsProvider = adsProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new oj0 on every call. contextProvider is read through w00.a(), adsProvider through
     * dj0.a(), and every other dependency through l(). The values are passed in the order the oj0
     * constructor takes them.
     */
    public oj0 get() {
        Context context = ((w00) contextProvider).a();
        cr0 cache = (cr0) cacheProvider.l();
        kj0 clock = (kj0) clockProvider.l();
        d60 executor = (d60) executorProvider.l();
        ms0 settings = (ms0) settingsProvider.l();
        ns0 appData = (ns0) appContextProvider.l();
        n40 storage = (n40) storageProvider.l();
        // cx.a is a static value rather than a provider result. It is passed to tr1.c before use,
        // exactly as in the kind 0 branch of l().
        bx shared = cx.a;
        tr1.c(shared);
        ScheduledExecutorService service = (ScheduledExecutorService) serviceProvider.l();
        ai0 request = (ai0) requestProvider.l();
        lr0 logger = (lr0) loggerProvider.l();
        com.google.android.gms.internal.consent_sdk.d_2 ads = ((dj0) adsProvider).a();
        kd0 config = (kd0) configProvider.l();
        return new oj0(context, cache, clock, executor, settings, appData, storage, shared, service, request, logger, ads, config);
    }

    @Override
    public final Object l() {
        switch (this.kind) {
            case 0:
                {
                    // The h10 is read straight from qr1's field a, not through l().
                    h10 holder = (h10) ((qr1) contextProvider).a;
                    Context context = ((w00) appContextProvider).a();
                    ef_2 cache = (ef_2) cacheProvider.l();
                    dq0 clock = (dq0) clockProvider.l();
                    bx shared = cx.a;
                    tr1.c(shared);
                    ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.l();
                    rd0 settings = (rd0) settingsProvider.l();
                    ns0 storage = (ns0) storageProvider.l();
                    // This is the only dependency in this branch taken from b10.a(). It yields the
                    // ads version info passed to k_2.
                    t8.AdsVersionInfo serviceInfo = ((b10) serviceProvider).a();
                    ml ads = ((nl) adsProvider).a();
                    vp0 request = (vp0) requestProvider.l();
                    e0_2 logger = (e0_2) loggerProvider.l();
                    b_2 config = (b_2) configProvider.l();
                    return new k_2(holder, context, cache, clock, shared, service, settings, storage, serviceInfo, ads, request, logger, config);
                }
            // Every kind other than 0 lands here. In practice that is kind 1, set by the second
            // constructor.
            default:
                return get();
        }
    }
}
