// Stand-in for the consent SDK's internal class d_2, a holder of one component (outside code that can't be had here).
package com.google.android.gms.internal.consent_sdk;

public final class d_2 {
    public final Object i_2;

    public d_2(Object i_2) {
        this.i_2 = i_2;
    }
}
