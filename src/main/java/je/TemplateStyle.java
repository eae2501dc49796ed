package je;

import android.graphics.drawable.ColorDrawable;

/**
 * A native ad template style: the template a, the main background b and the text styles of the
 * call to action c, the primary d, secondary e and tertiary f text (each may be null).
 */
public final class TemplateStyle {
    public final TemplateType a;
    public final ColorDrawable b;
    public final TemplateTextStyle c;
    public final TemplateTextStyle d;
    public final TemplateTextStyle e;
    public final TemplateTextStyle f;

    public TemplateStyle(TemplateType a, ColorDrawable b, TemplateTextStyle c, TemplateTextStyle d, TemplateTextStyle e, TemplateTextStyle f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
