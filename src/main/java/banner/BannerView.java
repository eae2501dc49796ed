package banner;

import android.content.Context;
import android.widget.ImageView;

/** A rotating image banner: the current image sits in layout; timer moves on to the next one. */
public final class BannerView {
    public final Context context;
    public final BannerLayout layout;
    public final BannerTimer timer;
    public ImageView imageView;

    public BannerView(Context context, BannerTimer timer) {
        this.context = context;
        this.layout = new BannerLayout(context);
        this.timer = timer;
    }
}
