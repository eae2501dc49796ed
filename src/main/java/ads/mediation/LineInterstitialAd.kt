package ads.mediation

import android.content.Context
import android.os.Bundle
import android.util.Log

import ads.controller.r_2
import ads.controller.s_2

import v8.e_2
import v8.p_2
import v8.q_2

/** Represents an ad request for a Line interstitial ad. */
class LineInterstitialAd(
  private val applicationId: String,
  private val slotId: String?,
  private val adUnitId: String,
  private val serverParams: String,
  private val mediationListener: e_2<p_2, q_2>,
  private val extras: Bundle?,
) : p_2, s_2 {
  /**
   * Must be assigned before a or b runs, or the lateinit access throws.
   */
  lateinit var interstitialAd: r_2
  private var loadedAd: q_2? = null

  companion object {
    private val TAG: String? = LineInterstitialAd::class.simpleName
  }

  override fun a(context: Context) {
    // The view is read under the interstitialAd.h lock.
    val adView = synchronized(interstitialAd.h) { interstitialAd.j }
    if (adView == null) {
      val adRef = interstitialAd.e.c.get()
      if (adRef != null) {
        // The stored callback, if any, is notified before the show request is dropped.
        adRef.b(6)
      }
      Log.e(
        r_2.l,
        "Invalid state, showAd is ignored.",
      )
      return
    }
    adView.p()
  }

  override fun b(slot: c6.q_2) {
    Log.d(TAG, "Finished loading Line Interstitial Ad for slotId: " + slot.slotId)
    loadedAd = mediationListener.onSuccess(this)
    // The callbacks are stored only after the listener has been told of success.
    interstitialAd
      .e
      .c
      .set(
        d6.b_2(
          this,
          interstitialAd,
          1,
        )
      )
    interstitialAd.e.d.set(d6.j_2(this, interstitialAd, 0))
  }

  override fun c(slot: c6.q_2, reason: Int) {
    // 0 stands for a missing error code.
    if (reason == 0) {
      throw NullPointerException()
    }
    val fullErrorMessage =
      String.format(
        "FiveAd SDK returned a load error with code %s.",
        r3.a_2.y(reason),
      )
    Log.w(TAG, fullErrorMessage)
    // The listener receives a mapped error code in the "com.five_corp.ad" domain.
    mediationListener.r(
      i8.a_2(
        r3.a_2.a(reason),
        fullErrorMessage,
        "com.five_corp.ad",
        null,
      )
    )
  }
}
