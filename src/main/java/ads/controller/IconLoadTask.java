/*
 * Finishes a NativeAdHandle's icon request with no image. Kind 0 also logs that the icon can only
 * be loaded once the ad has loaded. Every kind passes null to onImageLoaded, so a waiting caller
 * is always answered.
 */
package ads.controller;

import android.util.Log;

import nativead.NativeAdHandle;

public final class IconLoadTask implements Runnable {
    public final int kind;
    public final NativeAdHandle target;

    public IconLoadTask(NativeAdHandle target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Log.e("com.five_corp.ad.FiveAdNative", "You can use `loadIconImageAsync` after ad is loaded.");
                this.target.onImageLoaded(null);
                break;
            default:
                this.target.onImageLoaded(null);
        }
    }
}
