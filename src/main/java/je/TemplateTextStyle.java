package je;

import android.graphics.drawable.ColorDrawable;

/** A template text style: text color a, background color b, font style c and size d; null keeps the template's own. */
public final class TemplateTextStyle {
    public final ColorDrawable a;
    public final ColorDrawable b;
    public final TemplateFontStyle c;
    public final Float d;

    public TemplateTextStyle(ColorDrawable a, ColorDrawable b, TemplateFontStyle c, Float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The font size, or null. */
    public Float a() {
        return d;
    }
}
