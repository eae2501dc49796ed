package controller;

import icons.IconLoader;
import nativead.NativeAdHandle;
import session.SessionHolder;

/**
 * Receives an image load's outcome for target. kind: 0 a NativeAdHandle, 1 an IconLoader, 2 a
 * banner.BannerView, other an images.RemoteImageView.
 */
public final class ImageCallback {
    public final int kind;
    public final Object target;
    /** The last failure, null while none. */
    public volatile SessionHolder error;

    public ImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A failed load: kept, and a handle or icon loader gets null so it always has an answer. */
    public void onSession(SessionHolder failure) {
        error = failure;
        if (kind == 0) {
            ((NativeAdHandle) target).onImageLoaded(null);
        } else if (kind == 1) {
            ((IconLoader) target).onImageLoaded(null);
        }
    }
}
