// Stand-in for the Google Mobile Ads SDK's internal class qr0 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** An open-helper configuration: the context and the database file name (null for in-memory). */
public final class qr0 {
    public final Context a;
    public final String b;

    public qr0(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}
