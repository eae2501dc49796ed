/*
 * Wraps a loaded interstitial slot so that it can be shown as an ad. interstitialAd has to be
 * assigned before the loader reports back. When loading succeeds, onSlotLoaded reports success to
 * errorSink, keeps the callback it returns, and stores two event handlers on the loader's session.
 * When loading fails, onSlotError turns the reason into an AdError for errorSink.onFailure. showAd
 * reads the loader's controller under its lock and shows it; if there is no controller, it reports
 * a display error to the stored handler instead.
 */
package ads.mediation

import android.content.Context
import android.os.Bundle
import android.util.Log

import ads.controller.AdLoader
import ads.controller.AdSlotListener

import v8.AdCallback
import v8.ShowableAd
import callback.InterstitialAdCallback

/** Represents an ad request for a Line interstitial ad. */
class LineInterstitialAd(
  private val applicationId: String,
  private val slotId: String?,
  private val adUnitId: String,
  private val serverParams: String,
  @JvmField val errorSink: AdCallback<ShowableAd, InterstitialAdCallback>,
  private val extras: Bundle?,
) : ShowableAd, AdSlotListener {
  /**
   * Must be assigned before showAd or onSlotLoaded runs, or the lateinit access throws.
   */
  lateinit var interstitialAd: AdLoader
  /**
   * This is null until onSlotLoaded stores what errorSink.onSuccess returns.
   */
  @JvmField var callback: InterstitialAdCallback? = null

  companion object {
    @JvmField val TAG: String? = LineInterstitialAd::class.simpleName
  }

  override fun showAd(context: Context) {
    // The view is read under the interstitialAd.lock lock.
    val adView = synchronized(interstitialAd.lock) { interstitialAd.controller }
    // A null controller means there is nothing to show. The handler in nativeRef, if one was
    // stored, gets the display error, and the call returns without showing anything.
    if (adView == null) {
      val adRef = interstitialAd.session.nativeRef.get() as ads.AdEventHandler?
      if (adRef != null) {
        adRef.onAdDisplayError(6)
      }
      Log.e(
        AdLoader.TAG,
        "Invalid state, showAd is ignored.",
      )
      return
    }
    adView.show()
  }

  override fun onSlotLoaded(slot: ads.controller.AdSlot) {
    Log.d(TAG, "Finished loading Line Interstitial Ad for slotId: " + slot.slotId)
    callback = errorSink.onSuccess(this)
    // The handlers are stored only after success has been reported. Before that, showAd's error
    // path finds whatever nativeRef held before.
    interstitialAd
      .session
      .nativeRef
      .set(
        ads.AdEventHandler(
          this,
          interstitialAd,
          1,
        )
      )
    interstitialAd.session.adRef.set(ads.AdPlaybackEvent(this, interstitialAd, 0))
  }

  override fun onSlotError(slot: ads.controller.AdSlot, reason: Int) {
    // 0 stands for a missing error code.
    if (reason == 0) {
      throw NullPointerException()
    }
    // The message text uses ErrorCodes.name and the AdError uses ErrorCodes.code, so the logged
    // text and the numeric code come from two separate lookups of the same reason.
    val fullErrorMessage =
      String.format(
        "FiveAd SDK returned a load error with code %s.",
        errorcodes.ErrorCodes.name(reason),
      )
    Log.w(TAG, fullErrorMessage)
    errorSink.onFailure(
      errors.AdError(
        errorcodes.ErrorCodes.code(reason),
        fullErrorMessage,
        "com.five_corp.ad",
        null,
      )
    )
  }
}
