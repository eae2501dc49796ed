package t7;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The styles a TemplateView applies, four text groups of typeface, size, color and background
 * (call to action, primary, secondary, tertiary), and the main background.
 * Unset (null or 0) fields keep the template's own.
 */
public final class NativeTemplateStyle {
    public Typeface callToActionTextTypeface, primaryTextTypeface, secondaryTextTypeface, tertiaryTextTypeface;
    public float callToActionTextSize, primaryTextSize, secondaryTextSize, tertiaryTextSize;
    public int callToActionTypefaceColor, primaryTextTypefaceColor, secondaryTextTypefaceColor, tertiaryTextTypefaceColor;
    public ColorDrawable callToActionBackgroundColor, primaryTextBackgroundColor, secondaryTextBackgroundColor,
            tertiaryTextBackgroundColor, mainBackgroundColor;
}
