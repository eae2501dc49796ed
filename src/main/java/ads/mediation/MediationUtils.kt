/*
 * Groups stateless helpers for mediation adapters. Some turn platform or SDK values into this
 * codebase's types: Topics responses, AdError values for restricted users and Pangle, and a
 * validated LineInterstitialAd. Others connect callback-style tasks and suspend lambdas to
 * coroutines, or configure data-store files and scopes. One reads rotation-adjusted image
 * dimensions from a media track. The object keeps no fields; each function works only on its
 * arguments or on shared singletons such as AdsSettingsManager and AdDebugLogging.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.mediation

import android.adservices.topics.EncryptedTopic
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.provider.Settings
import android.util.Log

import com.google.android.gms.internal.ads.cx
import com.google.android.gms.internal.ads.uw
import com.google.android.gms.internal.ads.v2_2
import com.google.android.gms.internal.ads.zl
import com.google.android.gms.internal.ads.zm1

import ha.CompletableTask

import java.io.File
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

import p8.AdsSettingsManager

import t8.AdDebugLogging
import t8.AdsLog

import v8.AdCallback
import v8.ShowableAd
import callback.InterstitialAdCallback as MediationAdCallback
import v8.AdSourceConfig

object MediationUtils {
  /** Update the SDK's ad debug logging enablement. */
  fun updateDebugLogging(context: Context) {
    // This stays false unless zl.a.r() returns true. When that check fails, no setting is read and
    // logging is left alone.
    var isDebugEnabled = false
    if (zl.a.r() as Boolean) {
      try {
        isDebugEnabled =
          (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0)
      } catch (e: Exception) {
        // If reading the developer setting fails, the warning is logged and the method returns
        // without changing the logging state.
        AdsLog.logWarning("Fail to determine debug setting.", e)
        return
      }
    }
    if (isDebugEnabled) {
      // The current state is read under AdDebugLogging.lock. An update is started only when developer
      // settings are on and logging is not already enabled.
      val isLoggingEnabled = synchronized(AdDebugLogging.lock) { AdDebugLogging.enabled }
      if (!isLoggingEnabled) {
        val future = uw(context).o()
        AdsLog.logInfo("Updating ad debug logging enablement.")
        zm1.i(future, "AdDebugLogUpdater.updateEnablement", cx.h)
      }
    }
  }

  /** Suspends until this task completes and returns its result. */
  suspend fun <T> CompletableTask<T>.awaitTask(): T {
    // An already completed task returns or throws at once, without suspending. A stored error is
    // rethrown; when canceled is set, the task counts as cancelled.
    if (isComplete()) {
      val e = getException()
      return if (e == null) {
        if (canceled) {
          throw CancellationException("Task $this was cancelled normally.")
        } else {
          getResult()
        }
      } else {
        throw e
      }
    }
    // Otherwise the coroutine suspends until the callback passed to addOnCompleteListener runs, then ends as the task did.
    return suspendCancellableCoroutine { cont -> addOnCompleteListener(yf.DirectExecutors.DIRECT) { val e = getException(); if (e != null) cont.resumeWithException(e) else if (canceled) cont.cancel() else cont.resume(getResult()) } }
  }

  /**
   * Lets [initializer] collect suspend lambdas, then runs all of them and collects any exceptions
   * that are thrown. If multiple exceptions are thrown, the first exception thrown will be
   * rethrown and the rest will be added as suppressed exceptions.
   */
  suspend fun runAllCollectingErrors(items: List<*>, initializer: t0.InitializerApi) {
    // The list starts empty and is filled only through the transform passed to updateData. If
    // nothing is added, the method returns without throwing.
    val suspendLambdas = mutableListOf<suspend () -> Unit>()
    initializer.updateData(i5.DataMigrationTransform(items, suspendLambdas, null))

    var firstException: Throwable? = null
    // Every lambda runs, even after an earlier one has failed. For example, if the second and
    // third lambdas throw, the second one's exception is rethrown with the third one's attached as
    // suppressed.
    suspendLambdas.forEach {
      try {
        it()
      } catch (e: Throwable) {
        if (firstException == null) {
          firstException = e
        } else {
          firstException!!.addSuppressed(e)
        }
      }
    }
    if (firstException != null) throw firstException!!
  }

  /**
   * Each plain and each encrypted topic maps one to one, in list order, so empty lists in the
   * response give empty lists in the result.
   */
  fun convertTopics(source: GetTopicsResponse): v3.TopicsResponse {
    return v3.TopicsResponse(
      source.topics.map { topic: Topic ->
        v3.TopicEntry(topic.taxonomyVersion, topic.modelVersion, topic.topicId)
      },
      source.encryptedTopics.map { topic: EncryptedTopic ->
        v3.EncryptedTopicData(
          topic.encryptedTopic,
          topic.keyIdentifier,
          topic.encapsulatedKey,
        )
      },
    )
  }

  /** Checks whether the [AdsSettingsManager] indicates that the user is restricted. */
  fun isRestrictedUser(): Boolean {
    val bd: i8.RequestConfiguration = AdsSettingsManager.getInstance().requestConfiguration
    // The user counts as restricted when either tag equals 1. Any other values on both tags give
    // false.
    return bd.tagForChildDirectedTreatment == 1 || bd.tagForUnderAgeOfConsent == 1
  }

  fun createChildUserError(): errors.AdError {
    return errors.AdError(
      103,
      "MobileAds.getRequestConfiguration() indicates the user is a child. Pangle SDK V71 or " +
          "higher does not support child users.",
      "com.google.ads.mediation.pangle",
      null,
    )
  }

  fun createPangleSdkError(code: Int, message: String?): errors.AdError {
    return errors.AdError(code, message, "com.pangle.ads", null)
  }

  fun createMediationPangleError(code: Int, message: String?): errors.AdError {
    return errors.AdError(code, message, "com.google.ads.mediation.pangle", null)
  }

  fun createLineInterstitialAd(
    adconfiguration: AdSourceConfig,
    callback: AdCallback<ShowableAd, MediationAdCallback>,
  ): Result<LineInterstitialAd> {
    val extras = adconfiguration.serverParameters
    val applicationId = extras.getString("application_id")
    // Both a null and an empty ID fail. The error goes to callback.onFailure and is also returned
    // as Result.failure, so callers see it through both paths.
    if (applicationId.isNullOrEmpty()) {
      val error =
        errors.AdError(
          101,
          "Missing or invalid Application ID configured for this ad source instance in the AdMob or Ad Manager UI.",
          "com.google.ads.mediation.line",
          null,
        )
      callback.onFailure(error)
      return Result.failure(
        NoSuchElementException(
          "Missing or invalid Application ID configured for this ad source instance in the AdMob or Ad Manager UI."
        )
      )
    }
    // slot_id may be absent, in which case it is passed on as null.
    val slotId = extras.getString("slot_id")
    // The constructor arguments are positional: bidResponse becomes adUnitId, watermark becomes
    // serverParams, and callback becomes errorSink.
    val interstitialAd =
      LineInterstitialAd(
        applicationId,
        slotId,
        adconfiguration.bidResponse,
        adconfiguration.watermark,
        callback,
        adconfiguration.mediationExtras,
      )
    return Result.success(interstitialAd)
  }

  fun createScopedRequest(
    tag: String,
    adSdk: DataCorruptionHandler? = null,
    loadBlock: (Context) -> List<Any?> = w0.DataStoreDefaults.NO_MIGRATIONS,
  ): w0.DataStoreConfig {
    // The SupervisorJob keeps one failed child from cancelling the scope's other children. The
    // scope runs on Dispatchers.IO, and nothing here ever cancels it.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return w0.DataStoreConfig(tag, adSdk, loadBlock, scope)
  }

  fun readHeifMetadata(dest: v2_2, extractor: MediaExtractor) {
    try {
      // Only the first track whose MIME type starts with "image/" is used. If no track matches,
      // dest is left unchanged.
      for (i in 0 until extractor.trackCount) {
        val format = extractor.getTrackFormat(i)
        val mime = format.getString(MediaFormat.KEY_MIME)
        if (mime != null && mime.startsWith("image/")) {
          var rotation = 0
          if (format.containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = format.getInteger(MediaFormat.KEY_ROTATION)
          }

          // The dimensions come from dest.f and dest.g, not from the track format. For example,
          // f=4000 and g=3000 with rotation 90 writes c=3000 and a=4000.
          var width = dest.f
          var height = dest.g

          // A quarter-turn rotation swaps the stored dimensions.
          if (rotation == 90 || rotation == 270) {
            val temp = width
            width = height
            height = temp
          }

          dest.c = width
          dest.a = height
          dest.d = rotation
          break
        }
      }
    } catch (e: Exception) {
      // Any exception from the extractor is logged and swallowed, and fields already written to
      // dest stay as they are.
      Log.e("MediaMetadataReader", "Failed to decode HEIF image using MediaExtractor", e)
    }
  }

  fun getDataStoreFile(context: Context, datastoreFileName: String): File {
    // The path is filesDir/datastore/<name> under the application context, so it is the same
    // whichever context is passed in.
    return File(context.applicationContext.filesDir, "datastore/$datastoreFileName")
  }

  fun createCoroutine(
    block: Function2<Any?, Continuation<Any?>, Any?>,
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
  ): Continuation<*> {
    // A compiled suspend lambda builds its own continuation through create. Any other function is
    // wrapped, using the restricted wrapper when the completion's context is
    // EmptyCoroutineContext.
    return if (block is BaseContinuationImpl) {
      block.create(receiver, completion)
    } else {
      val context = completion.context
      if (context === EmptyCoroutineContext) we.RestrictedBlockCoroutine(block, completion, receiver)
      else we.BlockCoroutine(completion, context, block, receiver)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun callWithContext(
    block: suspend Any?.() -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>,
  ): Any? {
    val context = completion.context
    val wrappedCompletion =
      if (context === EmptyCoroutineContext) we.RestrictedCompletionWrapper(completion)
      else we.CompletionWrapper(completion, context)
    // This calls block directly with the wrapped completion. It returns either the result or
    // COROUTINE_SUSPENDED if block suspends.
    return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, wrappedCompletion)
  }

  fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
    val cImpl: ContinuationImpl? = continuation as? ContinuationImpl
    // Only ContinuationImpl instances are intercepted; any other continuation is returned as it
    // is.
    return cImpl?.intercepted() ?: continuation
  }
}
