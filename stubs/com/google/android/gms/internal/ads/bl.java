// Stand-in for the Google Mobile Ads SDK's internal class bl, its flag registry (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class bl {
    /** Local switch that must also hold for off-thread initialisation. */
    public static final am qc = new am(Boolean.TRUE);
    /** The context the flags were last loaded for. */
    public static volatile Context b;

    private bl() {
    }

    /** Loads the flags for the context (remembers it). */
    public static void a(Context context) {
        b = context;
    }
}
