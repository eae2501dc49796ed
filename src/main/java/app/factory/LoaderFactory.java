/*
 * Each call to l() reads a kd0 result, a k0_2 loader and a name string from the three stored
 * providers, in that order. It combines them into a new l0_2, so the factory keeps no state of its
 * own between calls.
 */
package app.factory;

import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.or1;
import com.google.android.gms.internal.ads.pr1;
import com.google.android.gms.internal.ads.ur1;

public final class LoaderFactory implements pr1 {
    public final or1 resultProvider;
    public final ur1 loaderProvider;
    public final or1 nameProvider;

    public LoaderFactory(or1 resultProvider, or1 loaderProvider, or1 nameProvider) {
        this.resultProvider = resultProvider;
        this.loaderProvider = loaderProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object l() {
        // A fresh l0_2 is built on every call. Whether its parts are shared between calls depends
        // only on what the providers return.
        kd0 result = (kd0) resultProvider.l();
        k0_2 loader = (k0_2) loaderProvider.l();
        String name = (String) nameProvider.l();
        return new l0_2(result, loader, name);
    }
}
