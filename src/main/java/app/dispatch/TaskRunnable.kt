/*
 * Runs one of many small, unrelated jobs on a payload object, picking the job by an integer code
 * fixed at construction. run() casts the payload to the type that code expects, so a mismatched
 * pair fails with a ClassCastException. Codes 14, 20 and 21 reschedule themselves by posting a
 * fresh TaskRunnable with the same code, and 19 re-posts the registry's cleanup task, which forms
 * polling loops. Shared state is guarded by the payload's own locks or atomics, and several
 * branches invoke callbacks only after leaving the lock. Code 22 goes to deliverMessage, and any
 * unmatched code loads an emoji font.
 */
package app.dispatch

import ads.AdResponse
import ads.controller.AdViewHost
import adload.LoadTimeoutTracker
import analytics.EventAction
import analytics.EventCollector
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.e0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v_2
import app.factory.EngineHolder
import app.holder.DeferredTask
import app.holder.PairHolder
import app.holder.PigeonApiRequest
import app.tasks2.FontResult
import app.ui.CallbackAdapter
import audio.AudioTarget
import audio.SharedExecutor
import callbacks.LambdaFunction
import channels.ReplyAdapter
import checks.Failures
import codec.CodecUtils
import com.google.android.gms.internal.ads.pw1
import com.google.android.gms.internal.ads.v0_2
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import session.SessionHolder as LoadError
import platform.compat.PlatformCompat
import component.OneShotAction
import component.PendingInvoker
import counting.RefCounter
import emoji.EmojiConfigLoader
import executors.SerialExecutor
import files.FileMapper
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.r_2
import jobs.CancellableJob
import logging.Logs
import messaging.MessageCodec as PigeonMessageCodec
import metadata.UserStateStore
import pending.CompletionOwner
import pending.ResultSink
import persistence.KeyValueMap
import persistence.MetadataWriter
import player.DeliveryException
import player.PlaybackLoop
import player.QueuedMessage
import runnables.PairedRunnable
import serial.SerialRunner
import signals.AdLoadListener
import signals.SignalCollector
import snapshot.SerializableMap
import state.StateMachine
import tracing.TraceUtil
import typeface.TypefaceHelper
import views.ViewRef
import webview.InstanceManagerApi
import webview.InstanceReference
import webview.InstanceRegistry
import webview.LinkedCallback
import webview.RemoveReferenceCallback
import java.lang.reflect.Method
import java.util.Collections

/**
 * Runnable that performs one of several tasks, chosen by [taskType], on [payload].
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have dedicated branches, and every other value,
     * negative ones included, falls through to the emoji font loader branch.
     */
    val taskType: Int
    /**
     * Object the branch works on. Its runtime type must match what the chosen branch casts it to.
     */
    val payload: Any?

    constructor(sink: ResultSink, owner: CompletionOwner) {
        // Code 10 completes the sink with null when run; only the sink is stored.
        taskType = 10
        payload = sink
    }

    /**
     * General form, used by the self-rescheduling branches, for example TaskRunnable(14, tracker).
     */
    constructor(taskType: Int, payload: Any?) {
        this.taskType = taskType
        this.payload = payload
    }

    /**
     * Code 22 goes to deliverMessage; only the message is stored as payload.
     */
    constructor(playbackLoop: PlaybackLoop, message: QueuedMessage) {
        taskType = 22
        payload = message
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val activity = payload as Activity
                // Code 0 attempts no recreate at all once the activity is finishing.
                if (activity.isFinishing) return
                val handler: Handler = RecreateHelper.handler
                val relaunchMethod: Method? = RecreateHelper.relaunchMethod
                val sdk = Build.VERSION.SDK_INT
                // API 28 (Android 9) and later always use the platform recreate directly.
                if (sdk >= 28) {
                    activity.recreate()
                    return
                }
                // On API 26 and 27 the reflective relaunch needs relaunchMethod; without it the
                // plain recreate is used.
                if ((sdk == 26 || sdk == 27) && relaunchMethod == null) {
                    activity.recreate()
                    return
                }
                // The token path is tried only when at least one stop method was resolved;
                // otherwise control drops to the recreate at the end.
                if (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null) {
                    try {
                        val token: Any? = RecreateHelper.tokenField.get(activity)
                        val activityThread: Any? =
                            if (token != null) RecreateHelper.mainThreadField.get(activity) else null
                        if (token != null && activityThread != null) {
                            val application: Application = activity.application
                            val callbacks = RecreationCallbacks(activity)
                            // Callbacks are registered on the application before the relaunch and
                            // handed to the posted PairedRunnable together with the token.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            handler.post(PairedRunnable(1, callbacks, token))
                            // Only API 26 and 27 invoke relaunchMethod. Below 26 this path still
                            // calls recreate, but with the callbacks registered.
                            val useInvoke: Boolean = sdk == 26 || sdk == 27
                            try {
                                if (useInvoke) {
                                    // The nine arguments must match the reflected parameter list.
                                    // relaunchMethod is non-null here because the null case on 26
                                    // and 27 returned earlier.
                                    relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                } else {
                                    activity.recreate()
                                }
                            } catch (e: Throwable) {
                                // A failed relaunch posts the same code-2 PairedRunnable as the
                                // success path before rethrowing, so it is posted once in either
                                // outcome.
                                handler.post(PairedRunnable(2, application, callbacks))
                                // The outer catch takes this rethrow and falls through to the
                                // plain recreate.
                                throw e
                            }
                            handler.post(PairedRunnable(2, application, callbacks))
                            return
                        }
                    } catch (e: Throwable) {
                        // Falls back to a plain recreate below.
                    }
                }
                // Reached when no stop method exists, no token was found, or the reflective path
                // threw.
                activity.recreate()
            }

            1 -> {
                // Code 1 passes lifecycle events to registry: ON_PAUSE when b is zero, then
                // ON_STOP when a is zero and c is set.
                val owner = payload as e0_2
                val registry: v_2 = owner.f
                if (owner.b == 0) {
                    // Setting c here lets the ON_STOP check below fire in the same run.
                    owner.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            2 -> {
                // Code 2 reads and unmarks the pending value under its lock, then does the write
                // outside the lock.
                val userStateStore = payload as UserStateStore
                var value: String? = null
                var isMarked = false
                synchronized(userStateStore.pendingValue) {
                    if (userStateStore.pendingValue.isMarked) {
                        value = userStateStore.pendingValue.reference
                        // The reference is kept but unmarked, so a repeat run writes nothing until
                        // the value is marked again.
                        userStateStore.pendingValue.set(value, false)
                        isMarked = true
                    }
                }
                if (isMarked) {
                    val writer = userStateStore.store as MetadataWriter
                    val key = userStateStore.sessionKey as String
                    writer.writeValue(key, value)
                }
            }

            3 -> {
                val serializableMap = payload as SerializableMap
                // pendingTask is cleared before the snapshot is taken.
                serializableMap.pendingTask.set(null)
                var map: Map<Any?, Any?>? = null
                synchronized(serializableMap) {
                    if (serializableMap.mapRef.isMarked) {
                        val markedValue = serializableMap.mapRef.reference as KeyValueMap
                        val map2 = HashMap<Any?, Any?>()
                        // The live map's own lock is held during the copy, so entries are not read
                        // while they change.
                        synchronized(markedValue) {
                            map2.putAll(markedValue.entries)
                        }
                        // The unmodifiable copy is what gets written, so later edits to the live
                        // map do not reach this write.
                        map = Collections.unmodifiableMap(map2)
                        // Only the mark is cleared, and the reference stays, so an unchanged map
                        // is not written again.
                        serializableMap.mapRef.set(serializableMap.mapRef.reference, false)
                    }
                }
                if (map != null) {
                    val userStateStore = serializableMap.owner as UserStateStore
                    val writer = userStateStore.store as MetadataWriter
                    val key = userStateStore.sessionKey as String
                    val value = serializableMap.isInternal
                    writer.writeMap(key, map, value)
                }
            }

            4 -> {
                val oneShotAction = payload as OneShotAction
                val action = oneShotAction.action
                // The action runs only when set and is cleared only after run returns, so an
                // action that throws stays assigned.
                if (action != null) {
                    action.run()
                    oneShotAction.action = null
                }
            }

            5 -> {
                PendingInvoker.invokePending(payload as PendingInvoker)
            }

            6 -> {
                AmazonBilling.b(payload as LambdaFunction)
            }

            7 -> {
                AmazonBilling.a(payload as AmazonBilling)
            }

            8 -> {
                Dispatcher.b(payload as Throwable)
            }

            9 -> {
                SimulatedStoreBillingWrapper.a(payload as SimulatedStoreBillingWrapper)
            }

            10 -> (payload as ResultSink).complete(null)
            11 -> {
                val counter = payload as RefCounter
                // Decrements first. At exactly zero the releaser is released; below zero
                // Failures.fail gets the count as text, so a step from 0 to -1 passes "-1".
                if (--counter.count <= 0) {
                    if (counter.count < 0) {
                        Failures.fail(counter.count.toString())
                    } else {
                        counter.releaser.release()
                    }
                }
            }

            12 -> {
                val stateMachine = payload as StateMachine
                val state = stateMachine.state
                // Any state other than 1 or 5 becomes 2. For example, 3 turns into 2 while 5 stays
                // 5.
                if (state != 1 && state != 5) stateMachine.state = 2
            }

            13 -> {
                val task = payload as DeferredTask
                (task.target as SerialExecutor).submit(CallbackAdapter(13, task))
            }

            14 -> {
                val tracker = payload as LoadTimeoutTracker
                val deadlineMs = tracker.deadlineMs
                val currentTimeMillis = System.currentTimeMillis()
                val lock = tracker.lock
                // Past the deadline, the pending callback is taken under the lock and timedOut is
                // set. Before the deadline, the check re-posts itself while a callback is still
                // pending.
                if (deadlineMs < currentTimeMillis) {
                    val pendingCallback = synchronized(lock) {
                        // A null callback ends the branch without reporting anything.
                        val callback = tracker.pendingCallback ?: return
                        tracker.pendingCallback = null
                        tracker.timedOut = true
                        callback
                    }
                    // The error is sent outside the lock, after the callback was cleared, so each
                    // callback receives at most one timeout.
                    val next = pendingCallback.target as LinkedCallback
                    (next.target as AdLoadListener).onError(
                        LoadError(AdResponse.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, null, null, 15)
                    )
                } else {
                    synchronized(lock) {
                        if (tracker.pendingCallback == null) return
                    }
                    // Example: with the deadline 250 ms away and checkIntervalMs at 100, the
                    // checks near 100 and 200 ms re-post, and the one near 300 ms reports the
                    // timeout.
                    tracker.handler.postDelayed(TaskRunnable(14, tracker), tracker.checkIntervalMs.toLong())
                }
            }

            15 -> (payload as r_2).e(false)
            16 -> (payload as Toolbar).m()
            17 -> PlatformCompat.applyTo(payload as WebView)
            18 -> {
                val view = (payload as ViewRef).view
                val parent = view.parent
                // The view is detached only when its parent is a ViewGroup; a null or other parent
                // leaves it in place.
                if (parent is ViewGroup) parent.removeView(view)
            }

            19 -> {
                val registry = payload as InstanceRegistry
                // Once the registry is stopped, this branch neither drains the queue nor re-posts.
                if (registry.stopped) return
                while (true) {
                    // A null poll means the queue is empty, which ends the loop.
                    val reference = registry.referenceQueue.poll() as InstanceReference? ?: break
                    val identifier = registry.identifiers.remove(reference)
                    // A reference with no identifier mapping is skipped.
                    if (identifier != null) {
                        registry.instancesById.remove(identifier)
                        registry.referencesById.remove(identifier)
                        val listenerHolder = registry.finalizationListener
                        val api = listenerHolder.api as InstanceManagerApi
                        val callback = RemoveReferenceCallback(0, identifier)

                        // Each freed identifier is sent over the Flutter pigeon channel as
                        // removeStrongReference, with the identifier wrapped as the argument list.
                        PigeonApiRequest(
                            api.messenger,
                            "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                            InstanceManagerApi.codec.value as PigeonMessageCodec,
                            null,
                        )
                            .send(CodecUtils.wrapArgs(identifier), ReplyAdapter(2, callback))
                    }
                }
                // Re-posted after every drain, so cleanup repeats every cleanupIntervalMs until
                // stopped is set.
                registry.handler.postDelayed(registry.cleanupTask, registry.cleanupIntervalMs)
            }

            20 -> {
                val collector = payload as SignalCollector
                val validSignals = ArrayList<signals.PendingSignal>()
                // Code 20 reports a timeout error to each signal whose deadline has passed and
                // keeps the rest.
                for (signal in collector.pending) {
                    val deadlineMs = signal.deadlineMs
                    // The clock is read for each signal, so a slow listener can push later signals
                    // past their deadline in the same pass.
                    if (deadlineMs < System.currentTimeMillis()) {
                        signal.listener.onError(LoadError(AdResponse.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT, null, null, 15))
                        continue
                    }
                    validSignals.add(signal)
                }
                // The pending list is replaced, not edited, so nothing is removed from it during
                // iteration.
                collector.pending = validSignals
                // Polling stops once no signal is left.
                if (validSignals.isNotEmpty()) collector.handler.postDelayed(TaskRunnable(20, collector), collector.timeoutCheckMs.toLong())
            }

            21 -> {
                val runner = payload as SerialRunner
                val executor = runner.executor
                val queue = runner.queue
                val atomicBoolean = runner.running
                // Code 21 runs one queued task per pass. The flag lets only one thread poll;
                // finally clears it and resubmits while tasks remain, so a throwing task does not
                // stall the queue.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        val poll = queue.poll()
                        if (poll != null) poll.run()
                    } finally {
                        atomicBoolean.set(false)
                        // A task queued by a thread that lost the compareAndSet race stays queued
                        // and is picked up by this resubmit.
                        if (!queue.isEmpty()) executor.execute(TaskRunnable(21, runner))
                    }
                }
            }

            22 -> deliverMessage()
            23 -> {
                val payload = this.payload as PairHolder

                // Code 23 reports a launcher timeout to the host once. Clearing secondary keeps a
                // later run from reporting again.
                val adViewHost = payload.secondary as AdViewHost?
                if (adViewHost != null) {
                    adViewHost.reportError(
                        0,
                        LoadError(AdResponse.AD_ACTIVITY_LAUNCHER_TIMEOUT, null, null, 15)
                    )
                    payload.secondary = null
                }
            }

            24 -> {
                val collector = this.payload as EventCollector
                // Code 24 sends event 1028, stamped with the collector's current time, then
                // releases listeners.
                collector.sendEvent(collector.currentEventTime(), 1028, EventAction(10))
                collector.listeners.release()
            }

            25 -> {
                val executor = payload as SharedExecutor
                // Code 25 acts once elapsedMs reaches 300000 ms (five minutes): it sets
                // resetPending and restarts the count. A value of 299999 does nothing.
                if (executor.elapsedMs >= (300.0 * 1000.0)) {
                    val target = executor.owner.target as AudioTarget
                    target.resetPending = true
                    executor.elapsedMs = 0L
                }
            }

            26 -> {
                // Code 26 asks FlutterJNI, reached through config, to prefetch the default font
                // manager.
                val config = (payload as EngineHolder).engineConfig as v0_2
                (config.f as FlutterJNI).prefetchDefaultFontManager()
            }

            27 -> {
                // A null job is skipped; otherwise cancel is called with a null argument.
                val job = payload as CancellableJob?
                if (job != null) {
                    job.cancel(null)
                }
            }

            28 -> {
                val counter = payload as pw1
                // Code 28 decrements k under lock b unless l is set. a() is called only when k
                // lands on exactly zero (1 to 0); a drop below zero stores an
                // IllegalStateException in m instead.
                synchronized(counter.b) {
                    if (counter.l) return

                    counter.k--
                    if (counter.k > 0) {
                        return
                    } else if (counter.k < 0) {
                        counter.m = IllegalStateException()
                        return
                    }
                    counter.a()

                }
            }

            else -> {
                // Any other code fetches a font, builds a Typeface and a metadata repo from it,
                // and passes the result or the failure to loaderCallback.
                val loader = payload as EmojiConfigLoader

                synchronized(loader.lock) {
                    // With no callback, the fetch is skipped entirely.
                    if (loader.loaderCallback == null) return
                }

                try {
                    val fontResult: FontResult = loader.fetchFont()
                    val resultCode = fontResult.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }

                    // Any result other than 0 aborts, and the message carries the code: 1 gives
                    // "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }

                    val repo = try {
                        // Trace sections nest, so each beginSection is matched by an endSection in
                        // a finally, including when the build throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(fontResult)
                        Trace.beginSection(TraceUtil.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            TypefaceHelper.impl.createTypeface(loader.context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FileMapper.map(loader.context, fontResult.uri)
                        // Both the Typeface and the mapped buffer are required; if either is
                        // missing, the branch fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            PigeonApiRequest(typeface, CodecUtils.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    synchronized(loader.lock) {
                        // The callback is read again under the lock, so one cleared after the
                        // first check is not called. cleanUp runs on both the success and failure
                        // paths.
                        loader.loaderCallback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        // Any throwable from the fetch or the build, including the
                        // RuntimeExceptions above, goes to onFailed.
                        loader.loaderCallback?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            }
        }
    }

    /**
     * Calls the target's handleMessage with the message's type and content. markProcessed(true)
     * sits in finally, so the message is marked even when delivery throws.
     */
    private fun deliverMessage() {
        val message = payload as QueuedMessage
        try {
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.content)
            } finally {
                message.markProcessed(true)
            }
        } catch (e: DeliveryException) {
            // Only a DeliveryException is logged and passed to a_2.m; any other throwable
            // propagates out of run.
            Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            com.revenuecat.purchases.models.a_2.m(e)
        }
    }
}
