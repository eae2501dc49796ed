/*
 * Maps each template font style to an Android typeface through getTypeface.
 */
package je;

import android.graphics.Typeface;

/** A template font style. */
public enum TemplateFontStyle {
    NORMAL,
    BOLD,
    ITALIC,
    MONOSPACE;

    /** The typeface for this style. */
    public Typeface getTypeface() {
        switch (this) {
            case BOLD: return Typeface.DEFAULT_BOLD;
            case ITALIC: return Typeface.defaultFromStyle(Typeface.ITALIC);
            case MONOSPACE: return Typeface.MONOSPACE;
            // NORMAL, or a constant with no case of its own, gets the default typeface.
            default: return Typeface.DEFAULT;
        }
    }
}
