package nativead;

import android.graphics.Bitmap;

/** A native ad's image receiver; a failed or impossible load delivers null. */
public interface NativeAdHandle {
    void onImageLoaded(Bitmap bitmap);
}
