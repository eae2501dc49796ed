package je;

import android.graphics.drawable.ColorDrawable;

/** A template text style: text color, background color, font style and size; null keeps the template's own. */
public final class TemplateTextStyle {
    public final ColorDrawable textColor;
    public final ColorDrawable backgroundColor;
    public final TemplateFontStyle fontStyle;
    public final Float size;

    public TemplateTextStyle(ColorDrawable a, ColorDrawable b, TemplateFontStyle c, Float d) {
        this.textColor = a;
        this.backgroundColor = b;
        this.fontStyle = c;
        this.size = d;
    }

    /** The font size, or null. */
    public Float getSize() {
        return size;
    }
}
