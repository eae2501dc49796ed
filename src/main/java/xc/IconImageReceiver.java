package xc;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import ads.mediation.FiveNativeAdLoader;
import nativead.NativeAdHandle;

/**
 * Merged helper; {@link #kind} picks the job. Kind 28 receives a native ad's icon image: the
 * loader {@link #target} gets an ImageView showing it (nothing when no image came or the
 * loader's context is gone).
 */
public final class IconImageReceiver implements NativeAdHandle {
    public final int kind;
    public final Object target;

    public IconImageReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        FiveNativeAdLoader loader = (FiveNativeAdLoader) target;
        Context context = (Context) loader.getContextRef().get();
        if (bitmap == null || context == null) {
            return;
        }
        ImageView icon = new ImageView(context);
        icon.setImageBitmap(bitmap);
        loader.setIconView(icon);
    }
}
