package layout;

import android.view.View;
import java.util.HashMap;

/** A view laid out by a display spec, with its named parts. */
public final class SpecConsumer {
    public DisplaySpec spec;
    public final View view;
    public final HashMap<Object, Object> parts = new HashMap<>();

    public SpecConsumer(View view, DisplaySpec spec) {
        this.view = view;
        this.spec = spec;
    }

    /** Measures the view at exactly width x height and lays it out at its current position. */
    public void layout(int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }
}
