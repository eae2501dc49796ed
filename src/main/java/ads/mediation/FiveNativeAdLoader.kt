package ads.mediation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import ads.controller.AdSlot
import ads.controller.AdSlotListener
import ads.controller.AdPresenter
import errors.AdError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import callback.NativeAdCallback

/**
 * Loads a FiveAd native ad slot and reports the outcome through [errorSink].
 *
 * When the slot has loaded, the ad data is read in [coroutineScope] and the loaded ad
 * is handed to [errorSink]. A load error cancels [coroutineScope] and is reported as a failure.
 */
class FiveNativeAdLoader(
    val contextRef: WeakReference<*>,
    val slotId: String,
    val appId: String,
    val fiveAdId: String,
    val adTag: String,
    val adMetadata: y8.AdRequestMetadata,
    @JvmField val errorSink: v8.AdCallback<FiveNativeAdLoader, NativeAdCallback>,
    val coroutineScope: CoroutineScope
) : AdSlotListener {

    var title: String? = null
    var body: String? = null
    var adListener: NativeAdListener? = null
    var advertiser: String? = null
    var imageUrl: String? = null
    var iconView: ImageView? = null
    var adView: View? = null
    val extras = Bundle()
    var hasImage = false
    var mediaReady = false

    lateinit var nativeAd: AdPresenter
    @JvmField var callback: NativeAdCallback? = null

    override fun onSlotLoaded(slot: AdSlot) {
        Log.d(TAG, "Finished loading Line Native Ad for slotId: ${slot.getSlotId()}")
        // Reading runs inside coroutineScope, so a later load error that cancels the scope also
        // stops a read still in progress.
        coroutineScope.launch { awaitAndRegister() }
    }

    override fun onSlotError(slot: AdSlot, errorCode: Int) {
        // Cancelling before reporting means no success is reported after this failure, and the
        // scope cannot launch again afterwards.
        coroutineScope.cancel()

        val errorCodeString = errorcodes.ErrorCodes.name(errorCode)
        val message = "FiveAd SDK returned a load error with code %s.".format(errorCodeString)
        val errorCode = errorcodes.ErrorCodes.code(errorCode)

        // Code and message are both derived from the same SDK error code; the domain string names
        // the FiveAd SDK.
        val error = AdError(errorCode, message, "com.five_corp.ad", null)

        Log.w(TAG, message)
        errorSink.onFailure(error)
    }

    companion object {
        @JvmField val TAG = FiveNativeAdLoader::class.simpleName
    }
}
