// Stand-in for Google's native ad templates TemplateView (outside code that can't be had here).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.QdanApp.WordWolf.R;
import com.google.android.gms.internal.ads.at;

import t7.NativeTemplateStyle;

/** Shows a native ad's texts in a template layout's call to action, primary, secondary and tertiary views. */
public final class TemplateView extends LinearLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the main background and each text group to its view; unset ones are left. */
    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
        style(R.id.cta, styles.callToActionTextTypeface, styles.callToActionTextSize, styles.callToActionTypefaceColor, styles.callToActionBackgroundColor);
        style(R.id.primary, styles.primaryTextTypeface, styles.primaryTextSize, styles.primaryTextTypefaceColor, styles.primaryTextBackgroundColor);
        style(R.id.secondary, styles.secondaryTextTypeface, styles.secondaryTextSize, styles.secondaryTextTypefaceColor, styles.secondaryTextBackgroundColor);
        style(R.id.tertiary, styles.tertiaryTextTypeface, styles.tertiaryTextSize, styles.tertiaryTextTypefaceColor, styles.tertiaryTextBackgroundColor);
    }

    private void style(int id, Typeface typeface, float size, int color, ColorDrawable background) {
        TextView view = findViewById(id);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        if (size > 0) {
            view.setTextSize(size);
        }
        if (color != 0) {
            view.setTextColor(color);
        }
        if (background != null) {
            view.setBackground(background);
        }
    }

    /** Shows the headline as primary, the advertiser (or the body when there is none) as secondary, and the call to action. */
    public void setNativeAd(at nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.headline);
        ((TextView) findViewById(R.id.secondary)).setText(nativeAd.advertiser != null ? nativeAd.advertiser : nativeAd.body);
        ((TextView) findViewById(R.id.cta)).setText(nativeAd.callToAction);
    }
}
