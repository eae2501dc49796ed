package je;

import android.graphics.drawable.ColorDrawable;

/** A template text style: text color a, background color b, font style c and size d; null keeps the template's own. */
public final class c_2 {
    public final ColorDrawable a;
    public final ColorDrawable b;
    public final a_2 c;
    public final Float d;

    public c_2(ColorDrawable a, ColorDrawable b, a_2 c, Float d) {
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
