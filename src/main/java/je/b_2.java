package je;

import android.graphics.drawable.ColorDrawable;

/**
 * A native ad template style: the template a, the main background b and the text styles of the
 * call to action c, the primary d, secondary e and tertiary f text (each may be null).
 */
public final class b_2 {
    public final TemplateType a;
    public final ColorDrawable b;
    public final c_2 c;
    public final c_2 d;
    public final c_2 e;
    public final c_2 f;

    public b_2(TemplateType a, ColorDrawable b, c_2 c, c_2 d, c_2 e, c_2 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
