package ads;

import android.content.Context;
import android.widget.FrameLayout;

import adsclient.AdViewController;

/** A view that shows an ad; its controller loads the ads. */
public class AdViewBase extends FrameLayout {
    public final AdViewController controller = new AdViewController();

    public AdViewBase(Context context) {
        super(context);
    }
}
