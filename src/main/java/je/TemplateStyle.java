package je;

import android.graphics.drawable.ColorDrawable;

/**
 * A native ad template style: the template type, the main background and the text styles of the
 * call to action, the primary, secondary and tertiary text (each may be null).
 */
public final class TemplateStyle {
    public final TemplateType templateType;
    public final ColorDrawable mainBackgroundColor;
    public final TemplateTextStyle callToActionTextStyle;
    public final TemplateTextStyle primaryTextStyle;
    public final TemplateTextStyle secondaryTextStyle;
    public final TemplateTextStyle tertiaryTextStyle;

    public TemplateStyle(TemplateType a, ColorDrawable b, TemplateTextStyle c, TemplateTextStyle d, TemplateTextStyle e, TemplateTextStyle f) {
        this.templateType = a;
        this.mainBackgroundColor = b;
        this.callToActionTextStyle = c;
        this.primaryTextStyle = d;
        this.secondaryTextStyle = e;
        this.tertiaryTextStyle = f;
    }
}
