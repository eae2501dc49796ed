// Stand-in for the Google Mobile Ads SDK's internal class mw1 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

/** A dialog's button handler: holds the dialog only through the weak reference b. */
public final class mw1 {
    public WeakReference b;
}
