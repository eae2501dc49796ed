// Stand-in for the Play Billing library's internal class q_2, holder of its shared empty list (outside code that can't be had here).
package com.google.android.gms.internal.play_billing;

public final class q_2 {
    public static final o_2 b = u_2.e;
}
