// Stand-in for the Mobile Ads Flutter plug-in's class j0_2, a native ad (outside code that can't be had here).
package io.flutter.plugins.googlemobileads;

import android.content.Context;

import com.google.android.ads.nativetemplates.TemplateView;

public final class j0_2 {
    /** The ad's id. */
    public final int a;
    /** The ad manager. */
    public final a_2 b;
    /** The template style; null when the ad uses no template. */
    public final je.TemplateStyle h;
    /** The template view, once made. */
    public TemplateView i;
    public final Context j;

    public j0_2(int a, a_2 b, je.TemplateStyle h, Context j) {
        this.a = a;
        this.b = b;
        this.h = h;
        this.j = j;
    }
}
