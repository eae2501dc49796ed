// Stand-in for the measurement SDK's internal class n0_2, its protobuf runtime marker (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class n0_2 {
    public static int a;
}
