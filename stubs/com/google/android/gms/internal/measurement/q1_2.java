// Stand-in for the measurement SDK's internal class q1_2, its invalid-protocol-buffer exception (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class q1_2 extends IOException {
    public q1_2(String message) {
        super(message);
    }
}
