// Stand-in for the Google Mobile Ads SDK's internal class qx (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

/** Ad view whose window visibility changes can be replayed from outside. */
public class qx extends View {
    /** Last window visibility seen. */
    public int a = View.GONE;

    public qx(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        a = visibility;
    }
}
