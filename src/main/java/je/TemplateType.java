package je;

import com.QdanApp.WordWolf.R;

/** A native ad template and its layout (field a, a TemplateView layout id). */
public enum TemplateType {
    SMALL(R.layout.gnt_small_template_view),
    MEDIUM(R.layout.gnt_medium_template_view);

    public final int a;

    TemplateType(int a) {
        this.a = a;
    }
}
