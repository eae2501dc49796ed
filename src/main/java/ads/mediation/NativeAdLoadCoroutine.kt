package ads.mediation

import android.util.Log
import controller.ImageCallback
import ads.controller.InfoIconLoadTask
import com.google.android.gms.ads.MobileAds
import ea.ContinuationIconLoader
import errors.AdError
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.NativeAdCallback

/**
 * Waits until the native ad data has been read, hands the ad to the load callback
 * and attaches the ad's event listeners.
 */
internal suspend fun FiveNativeAdLoader.awaitAndRegister() {
    // coroutineScope returns only after loadNativeData and any children it starts have finished,
    // so the success callback sees the filled fields.
    kotlinx.coroutines.coroutineScope { loadNativeData() }

    callback = errorSink.onSuccess(this) as NativeAdCallback

    val ad = nativeAd
    val holder = ad.session as ads.AdCallbackHolder
    // Listeners are attached only after onSuccess has returned and callback is assigned.
    holder.nativeRef.set(ads.AdEventHandler(this, ad, 3))
    holder.unusedRef.set(ads.NativeAdClosedListener(this, ad))
}

/**
 * Copies the ad texts and media view into the loader, then waits for the icon images.
 * Reports a failure to the load callback when the required data did not arrive.
 */
internal suspend fun FiveNativeAdLoader.loadNativeData() {
    // Missing ad data leaves these fields as empty strings, never null.
    title = nativeAd.getAdRequest()?.creative?.title ?: ""
    body = nativeAd.getAdRequest()?.creative?.body ?: ""
    advertiser = nativeAd.getAdRequest()?.creative?.advertiser ?: ""
    val ad = nativeAd
    adView = ad.adView as ads.controller.AdContainerView
    imageUrl = ad.getAdRequest()?.creative?.imageUrl ?: ""
    mediaReady = true

    // Set for SDK versions from 0.18.0 up to (not including) 6.5.0, and from 24.4.0 on
    val version = MobileAds.a()
    val micro = version.c
    val minor = version.b
    val major = version.a
    // Example: 23.6.0 takes this branch and leaves hasImage unchanged, while 24.4.0 and 25.0.0 set
    // it.
    if ((major >= 6 && (major != 6 || minor >= 5 && (minor != 5 || micro >= 0)))
        || (major <= 0 && (major != 0 || minor <= 18 && (minor != 18 || micro < 0)))
    ) {
        val currentVersion = MobileAds.a()
        val currentMajor = currentVersion.a
        if (currentMajor <= 24) {
            if (currentMajor == 24) {
                val currentMinor = currentVersion.b
                if (currentMinor > 4 || currentMinor == 4 && currentVersion.c >= 0) {
                    hasImage = true
                }
            }
        } else {
            hasImage = true
        }
    } else {
        hasImage = true
    }

    // Suspends until the info icon listener resumes the continuation; cancelling the scope ends
    // the wait with cancellation.
    val dataReceived = loadMetadata()
    if (!dataReceived) {
        val error = AdError(
            106,
            "Complete required data for Native ads was not received. Skipping Ad.",
            "com.five_corp.ad",
            null
        )
        Log.w(FiveNativeAdLoader.TAG, "Complete required data for Native ads was not received. Skipping Ad.")
        errorSink.onFailure(error)
        // Ends the load here, so no success follows the reported failure.
        throw java.util.concurrent.CancellationException("Native ad data missing; load reported as failed.")
    }
}

/**
 * Loads the icon image and the information icon of the ad; resumes with whether the
 * required data was received.
 */
private suspend fun FiveNativeAdLoader.loadMetadata(): Boolean = suspendCancellableCoroutine { continuation ->
    val ad = nativeAd
    val iconListener = xc.IconImageReceiver(28, this)
    val iconHandler = ad.mainHandler
    val iconData = ad.getAdRequest()
    if (iconData == null) {
        iconHandler.post(ads.controller.IconLoadTask(iconListener, 0))
    } else {
        val icon = iconData.creative.iconUrl
        if (icon != null) {
            iconData.imageLoader.load(icon, ImageCallback(0, iconListener))
        } else {
            iconHandler.post(ads.controller.IconLoadTask(iconListener, 1))
        }
    }

    val infoAd = nativeAd
    // Only this listener receives the continuation, so the returned flag comes from the info icon
    // path, not from the icon image.
    val infoIconListener = ContinuationIconLoader(this, continuation, 20, false)
    val infoHandler = infoAd.mainHandler
    val infoData = infoAd.getAdRequest()
    if (infoData == null) {
        infoHandler.post(InfoIconLoadTask(infoIconListener, 0))
    } else {
        val infoIcon = infoData.creative.infoIconUrl
        if (infoIcon != null) {
            infoData.imageLoader.load(infoIcon, ImageCallback(1, infoIconListener))
        } else {
            infoHandler.post(InfoIconLoadTask(infoIconListener, 1))
        }
    }
}
