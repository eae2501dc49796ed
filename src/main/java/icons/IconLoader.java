package icons;

import android.graphics.Bitmap;

/** Receives a loaded icon image; null when no image could be had. */
public interface IconLoader {
    void onImageLoaded(Bitmap image);
}
