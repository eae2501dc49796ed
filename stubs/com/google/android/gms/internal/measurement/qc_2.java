// Stand-in for the measurement SDK's internal class qc_2, a flag-update subscriber (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

public class qc_2 {
}
