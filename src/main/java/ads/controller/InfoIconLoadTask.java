/*
 * Finishes an IconLoader's information-icon request with no image. Kind 0 also logs that this load
 * is only allowed after the ad loads. Every kind passes null to onImageLoaded, so the caller still
 * gets its callback.
 */
package ads.controller;

import android.util.Log;

import icons.IconLoader;

public final class InfoIconLoadTask implements Runnable {
    public final int kind;
    public final IconLoader target;

    public InfoIconLoadTask(IconLoader target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                Log.e("com.five_corp.ad.FiveAdNative", "You can use `loadInformationIconImageAsync` after ad is loaded.");
                this.target.onImageLoaded(null);
                break;
            default:
                this.target.onImageLoaded(null);
        }
    }
}
