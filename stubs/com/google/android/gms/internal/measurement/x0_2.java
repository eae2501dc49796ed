// Stand-in for the measurement SDK's internal class x0_2, a protobuf extension registry (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public final class x0_2 {
    /** The empty registry; b is the same one as handed to parsers. */
    public static final x0_2 a = new x0_2();
    public static final x0_2 b = a;
}
