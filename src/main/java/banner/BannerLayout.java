package banner;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner's frame; layoutParams are the parameters each shown image gets. */
public final class BannerLayout extends FrameLayout {
    public FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    public BannerLayout(Context context) {
        super(context);
    }
}
