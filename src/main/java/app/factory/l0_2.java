package app.factory;

import com.google.android.gms.internal.ads.kd0;

/** A loader built by LoaderFactory from its config, loader and name. */
public final class l0_2 {
    public final kd0 a;
    public final k0_2 b;
    public final String c;

    public l0_2(kd0 a, k0_2 b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
