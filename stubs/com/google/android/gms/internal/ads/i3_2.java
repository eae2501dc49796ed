// Stand-in for the Google Mobile Ads SDK's internal class i3_2, the receiver of a loaded emoji font (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

public class i3_2 {
    /** The last typeface handed to b(). */
    public Typeface a;

    public void b(Typeface typeface) {
        this.a = typeface;
    }
}
