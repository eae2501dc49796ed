package t7;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The styles a TemplateView applies, four text groups of typeface, size, color and background:
 * call to action (a-d), primary (e-h), secondary (i-l), tertiary (m-p); q the main background.
 * Unset (null or 0) fields keep the template's own.
 */
public final class NativeTemplateStyle {
    public Typeface a, e, i, m;
    public float b, f, j, n;
    public int c, g, k, o;
    public ColorDrawable d, h, l, p, q;
}
