// Stand-in for Google's native ad templates TemplateView (outside code that can't be had here).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.QdanApp.WordWolf.R;
import com.google.android.gms.internal.ads.at;

import t7.a_2;

/** Shows a native ad in a template layout; the styles apply to the background and the primary text. */
public final class TemplateView extends FrameLayout {
    public a_2 styles;
    public at nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the main background and the primary text's typeface, size, color and background; unset ones are left. */
    public void setStyles(a_2 styles) {
        this.styles = styles;
        if (styles.q != null) {
            setBackground(styles.q);
        }
        TextView primary = findViewById(R.id.primary);
        if (primary == null) {
            return;
        }
        if (styles.e != null) {
            primary.setTypeface(styles.e);
        }
        if (styles.f > 0) {
            primary.setTextSize(styles.f);
        }
        if (styles.g != 0) {
            primary.setTextColor(styles.g);
        }
        if (styles.h != null) {
            primary.setBackground(styles.h);
        }
    }

    public void setNativeAd(at nativeAd) {
        this.nativeAd = nativeAd;
    }
}
