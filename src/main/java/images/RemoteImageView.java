package images;

import android.content.Context;
import android.widget.ImageView;

/** An image view whose bitmap arrives after a remote load. */
public class RemoteImageView extends ImageView {
    public RemoteImageView(Context context) {
        super(context);
    }
}
