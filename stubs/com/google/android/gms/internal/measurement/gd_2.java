// Stand-in for the measurement SDK's internal interface gd_2, told when cached flags changed (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public interface gd_2 {
    void a();
}
