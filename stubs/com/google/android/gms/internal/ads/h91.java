// Stand-in for the Google Mobile Ads SDK's internal class h91, an error event (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class h91 {
    public final String message;
    public final int kind;

    public h91(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
