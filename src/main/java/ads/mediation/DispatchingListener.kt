/*
 * Bundles several callback interfaces into one class: an integer kind picks the behaviour and
 * payload holds the object that behaviour works on. The constructors build the payload for each
 * kind, such as a linked map, an atomic state holder, a main-looper handler, an atomic boolean or
 * a message channel, and some also register a call handler on a channel. Each override casts
 * payload to the one type its kind expects. Calling a method on an instance built for a different
 * kind therefore fails at that cast. The behaviours cover migration registration, a one-way
 * blockstore binder transaction, a compare-and-set state store, image MIME support flags, mapping
 * app set ID failures, Pangle interstitial and bidding callbacks, and method-channel handlers for
 * text processing and content sensitivity.
 */
package ads.mediation

import messaging.MethodCall
import messaging.CallResult
import messaging.CallHandler
import messaging.MethodCodec
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import cc.Tasks
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.android.gms.internal.ads.jf_2
import com.google.android.gms.internal.ads.ms
import ea.ContinuationIconLoader
import ha.CompletableTask
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import l1.MimeTypes
import o1.PlatformInfo
import p8.AdErrorParcel
import sf.AtomicState
import t0.StoreState
import t0.UninitializedState
import t0.FinalState
import t0.ReadErrorState

/**
 * Shared implementation of several listener and callback interfaces; [kind] selects
 * the behaviour and [payload] holds the object it works on.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingListener(val kind: Int, @JvmField var payload: Any?) :
    PAGBidCallback, PAGInterstitialAdInteractionListener, t0.c_2, w1.ImageFormatSupport, ha.TaskContinuation, m9.RemoteCall, CallHandler {

    /**
     * Builds the default payload for keys 4, 5, 9, 11 and 13; any other key leaves payload null,
     * so the methods that cast it need one of the other constructors.
     */
    constructor(key: Int) : this(key, null) {
        when (key) {
            4 -> { payload = ConcurrentHashMap<Any, Any>(); AtomicInteger(0) }
            // Starting from UninitializedState.INSTANCE means the first updateState call always
            // stores its argument, whatever its version.
            5 -> { payload = AtomicState(UninitializedState.INSTANCE) }
            9 -> { payload = ub.PoolConfig(3) }
            11 -> {
                val mainLooper = Looper.getMainLooper()
                // From API 28 a0.AsyncHandlers.createAsync supplies the handler; older releases need reflection.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    a0.AsyncHandlers.createAsync(mainLooper)
                } else {
                    // Creates an asynchronous handler through the hidden constructor
                    try {
                        // Looks up the Handler(Looper, Callback, boolean) constructor by
                        // reflection and calls it with a null callback and true as the boolean.
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found, reached or instantiated, the result
                        // falls back to a plain Handler on the main looper, so construction still
                        // succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException means the constructor itself threw; a
                        // RuntimeException or Error cause is rethrown unchanged instead of falling
                        // back.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        com.revenuecat.purchases.models.a_2.m(cause)
                        throw NullPointerException()
                    }
                }
                // Either branch leaves payload as a Handler bound to the main looper.
                payload = handler
            }
            13 -> { payload = LinkedHashMap<Any, Any>() }
        }
    }

    constructor(initialValue: Boolean) : this(10, AtomicBoolean(initialValue))

    /**
     * Kind 16 keeps payload null; it wires a keyboard call handler whose keyboardChannel points
     * back to this instance and whose pressedKeys map starts empty, then registers that handler on
     * the "flutter/keyboard" channel.
     */
    constructor(messenger: messaging.BinaryMessenger) : this(16, null) {
        val keyboardHandler = zd.KeyboardCallHandler()
        keyboardHandler.keyboardChannel = this
        keyboardHandler.pressedKeys = HashMap<String, Any>()
        val channel = messaging.MethodChannelRef(messenger, "flutter/keyboard", MethodCodec.INSTANCE)
        channel.setMethodCallHandler(keyboardHandler)
    }

    /**
     * The builder's map must actually be a HashMap, or this cast fails during construction.
     */
    constructor(builder: rd.MapBuilder) : this(15, builder.map as HashMap<*, *>)

    /**
     * Kind 14 keeps only the request as payload; accept later writes it into the blockstore
     * parcel.
     */
    constructor(clientInfoBuilder: y9.BlockstoreClientInfo, handler: j9.BlockstoreKeysRequest) : this(14, handler)

    /**
     * Key 20 makes payload a "flutter/system" message channel with a JSON codec; every other key
     * makes it a "flutter/navigation" method channel with a ClockAndNavigationHandler(8) attached.
     * The key also becomes kind.
     */
    constructor(messenger: j.LocalMessenger, key: Int) : this(key, null) {
        when (key) {
            20 -> payload = f5.BasicMessageChannel(messenger, "flutter/system", ae.JsonMessageCodec.INSTANCE, null)
            else -> {
                val handler = x7.ClockAndNavigationHandler(8)
                val channel = ae.MethodChannel(messenger, "flutter/navigation", ae.JsonMethodCodec.JSON_INSTANCE)
                payload = channel
                channel.setHandler(handler)
            }
        }
    }

    /** Registers the migrations by start and end version, replacing an existing one with a warning. */
    fun addMigrations(vararg migrations: z3.Migration) {
        // Needs the LinkedHashMap payload from key 13. Migrations are grouped by start version,
        // and each group is a TreeMap sorted by end version: adding 1→3 and then 1→2 gives group 1
        // with keys 2 and 3 in that order. A second migration with the same start and end replaces
        // the first after the warning, so the last one wins.
        for (migration in migrations) {
            val start = migration.startVersion
            val end = migration.endVersion
            val targetMap = payload as LinkedHashMap<Int, TreeMap<Int, z3.Migration>>
            val map = targetMap.getOrPut(start) { TreeMap() }
            if (map.containsKey(end)) {
                Log.w("ROOM", "Overriding migration ${map[end]} with $migration")
            }
            map[end] = migration
        }
    }

    /** Sends the stored options to the blockstore service as transaction 13. */
    override fun accept(client: Any, task: Any) {
        val client = client as y9.ConnectedServiceClient
        val task = task as ha.TaskCompletionSource
        val callback = y9.BlockstoreCallbackBinder(2, task)
        val service = client.getService() as y9.BlockstoreServiceProxy
        val options = payload as j9.BlockstoreKeysRequest?
        val obtain = Parcel.obtain()
        // The interface token must come first in the parcel, ahead of the callback and options,
        // because the service side checks it before reading any arguments.
        obtain.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        val default = y9.BlockstoreParcels.CLASS_LOADER
        // The callback binder wraps the task, so the service's reply completes that
        // TaskCompletionSource rather than this method returning a result.
        obtain.writeStrongBinder(callback)
        // A 0 marks absent options; otherwise 1 is followed by the flattened request, the usual
        // presence flag for a nullable Parcelable.
        if (options == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            options.writeToParcel(obtain, 0)
        }
        // Sent as transaction code 13 through transactOneWay, so the call returns without waiting
        // for the service.
        service.transactOneWay(obtain, 13)
    }

    /** Returns the currently stored state. */
    fun getState(): StoreState {
        // Needs the AtomicState payload from key 5; the value is cast to StoreState without a null
        // check.
        val stateHolder = payload as AtomicState
        return stateHolder.getValue() as StoreState
    }

    /** Returns the renderer support flags for the format's image MIME type. */
    fun getImageCompatibility(format: l1.TrackFormat): Int {
        val mimeType = format.sampleMimeType
        // Yields 4 when the type qualifies, 1 when it passes MimeTypes.isImage but fails the version check,
        // and 0 when the MIME type is null or fails MimeTypes.isImage.
        return if (mimeType != null && MimeTypes.isImage(mimeType)) { 
            // AVIF needs PlatformInfo.sdkInt of at least 34, and HEIC and HEIF need at least 26; JPEG, WebP, BMP
            // and PNG always qualify.
            if (when (mimeType) { 
                "image/avif" -> PlatformInfo.sdkInt >= 34            
                "image/heic", "image/heif" -> PlatformInfo.sdkInt >= 26            
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> true            
                else -> false        
            }
       ) {            
               // Example: "image/heic" with PlatformInfo.sdkInt 30 yields create(4,0,0,0), while
               // the same type with sdkInt 25 falls to create(1,0,0,0) below.
               s1.RendererCapabilities.create(4,0,0,0)        
            }else{            
               s1.RendererCapabilities.create(1,0,0,0)        
            }       
            }else {         
               s1.RendererCapabilities.create(0,0,0,0)     
            } 
       }      
    

    /** Stores [newState] unless the stored state is final or has a version not older than it. */
    fun updateState(newState: StoreState) {
        // Needs the AtomicState payload from key 5.
        var current: Any?
        val stateHolder = payload as AtomicState
        // Compare-and-set loop: if another thread changes the state between the read and compareAndSet, the
        // whole decision is made again.
        while (true) {
            current = stateHolder.getValue()
            // ReadErrorState and UninitializedState.INSTANCE are always replaced. A t0.DataState is replaced only by a strictly higher
            // a: with current 3, a new 5 is stored and a new 3 keeps the current state. FinalState never
            // changes. Any other state calls pe.WhenBranches.throwNoWhenBranchMatched and returns without storing.
            val currentState = current as StoreState?
            val computedValue = when (currentState) {
                is ReadErrorState, UninitializedState.INSTANCE -> newState 
                is t0.DataState -> if (newState.version > currentState.version) newState else currentState
                is FinalState -> currentState 
                else -> {
                    pe.WhenBranches.throwNoWhenBranchMatched()
                    return
                }
            }
            // A null value is passed to compareAndSet as tf.Symbol.NULL, for both the expected and the new value.
            val safeExpected = current ?: tf.Symbol.NULL
            val safeNewValue = computedValue ?: tf.Symbol.NULL
            // compareAndSet succeeds only if the holder still holds the value read above. When
            // computedValue is the current state (a FinalState, or a DataState that is not older),
            // the same object is written back and the loop still ends.
            if (stateHolder.compareAndSet(safeExpected, safeNewValue)) {
                return
            }
        }
    }

    /** Maps app set ID failures to a fallback task or to descriptive errors. */
    override fun then(task: ha.Task): Any? {
        // The loader's c field holds the client that the retry codes fall back to.
        val converter = payload as ContinuationIconLoader

        // Successful tasks and those with CompletableTask.canceled set pass through unchanged; the CompletableTask cast runs only
        // when isSuccessful() is false.
        if (task.isSuccessful() || (task as CompletableTask<*>).canceled) return task

        // The as? cast yields null for a missing exception or a non-ApiException one, so the when
        // below matches nothing and the original task is returned.
        val failure = task.getException() as? l9.ApiException
        // 43001, 43002, 43003 and 17 switch to the fallback task. 43000 and 15 become failed tasks
        // with a message. Any other code, or a failure that is not l9.ApiException, returns the original
        // task.
        when (failure?.status?.a_5) {
            43001, 43002, 43003, 17 -> {
                val fallback = converter.c as x9.LocalAppSetIdClient
                // The fallback client's task replaces the failed one, so the caller sees that
                // task's outcome instead of the first failure.
                return fallback.getAppSetIdInfo()
            }
            // Tasks.forException gives an already-failed task carrying this message in place of
            // the original ApiException.
            43000 -> return Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
            15 -> return Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
        }
        return task
    }

    /**
     * Delegates to the function held in payload and returns its result unchanged.
     */
    override fun i(task: t0.b_2): Any? {
        return (payload as (t0.b_2) -> Any?).invoke(task)
    }

    override fun onAdClicked() {
        // The ad event is forwarded only while an interstitial callback is set; a null callback
        // drops the event silently.
        val listener = (payload as s7.PangleInterstitialAd).interstitialAdCallback
        listener?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val listener = (payload as s7.PangleInterstitialAd).interstitialAdCallback
        listener?.onAdClosed()
    }

    override fun onAdShowed() {
        val helper = payload as s7.PangleInterstitialAd
        val listener = helper.interstitialAdCallback
        if (listener != null) {
            listener.onAdOpened()
            // The impression is reported right after the open event, reading the callback field
            // again.
            helper.interstitialAdCallback.reportAdImpression()
        }
    }

    override fun onBiddingTokenCollected(signal: String) {
        // Needs payload to be a jf_2 whose b field is an ms; the signal is passed to its c method.
        val callback = payload as jf_2
        // A RemoteException from the forwarding call is logged with an empty message and not
        // rethrown.
        try { (callback.b as ms).c(signal) } catch (e: RemoteException) { t8.AdsLog.logError("", e) }
    }

    override fun onBiddingTokenFailed(error: PAGBidError) {
        // Payload must pass both casts, first to x8.SignalCallback and then to jf_2.
        val signalCallbacks = payload as x8.SignalCallback
        val code = error.getCode()
        val message = error.getMessage()
        val callback = signalCallbacks as jf_2
        // The Pangle code and message are wrapped in an AdErrorParcel with domain "com.pangle.ads"
        // and passed to the a method of the same ms object.
        try { (callback.b as ms).a(AdErrorParcel(code, message, "com.pangle.ads", null, null)) } catch (e: RemoteException) { t8.AdsLog.logError("", e) }
    }

    override fun onMethodCall(call: MethodCall, result: CallResult) {
        // Kind 18 serves the text-processing calls; every other kind is treated as the
        // content-sensitivity channel.
        when (this.kind) {
            18 -> {
                val helper = payload as zd.ProcessTextChannel
                // With no handler set, the call gets no reply at all, neither success nor
                // notImplemented.
                if (helper.handler != null) {
                    when (call.method) {
                        "ProcessText.processTextAction" -> {
                            try {
                                // The arguments are read by position as two Strings and a Boolean
                                // and passed on with result, which the handler answers.
                                val args = call.arguments as ArrayList<*>
                                (helper.handler as de.ProcessTextHandler).processTextAction(
                                    args[0] as String,
                                    args[1] as String,
                                    args[2] as Boolean,
                                    result
                                )
                            } catch (exception: IllegalStateException) {
                                // An IllegalStateException from the handler is answered as an
                                // error with code "error" and the exception message.
                                result.error("error", exception.message, null)
                            }
                        }
                        "ProcessText.queryTextActions" -> {
                            try {
                                val actions = (helper.handler as de.ProcessTextHandler).queryTextActions()
                                result.success(actions)
                            } catch (exception: IllegalStateException) {
                                result.error("error", exception.message, null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
            else -> {
                val helper = payload as ContentSensitivityChannel
                // As with kind 18, a missing handler means the caller receives no reply.
                if (helper.handler == null) {
                    return
                }
                val method = call.method
                when (method) {
                    "SensitiveContent.getContentSensitivity" -> {
                        try {
                            val sensitivityValue = (helper.handler as bb.ContentSensitivityHandler).getContentSensitivity()
                            // Values 0, 1 and 2 pass through and any other becomes 3: a handler
                            // value of 7 is reported as 3.
                            val sensitivityCode = when (sensitivityValue) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 3
                            }
                            result.success(sensitivityCode)
                        } catch (exception: IllegalStateException) {
                            result.error("error", exception.message, null)
                        } catch (exception: IllegalArgumentException) {
                            result.error("error", exception.message, null)
                        }
                    }
                    "SensitiveContent.isSupported" -> {
                        // Reports support only on API level 35 and above; the handler is not
                        // consulted.
                        val supported = Build.VERSION.SDK_INT >= 35
                        result.success(supported)
                    }
                    "SensitiveContent.setContentSensitivity" -> {
                        // Indices outside 0..2 are passed to a3.Errors.fail, which throws the
                        // IllegalArgumentException answered below.
                        val sensitivity = call.arguments as Int
                        try {
                            val handler = helper.handler as bb.ContentSensitivityHandler
                            val sensitivityValue = when (sensitivity) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> {
                                    a3.Errors.fail(
                                        errorcodes.ErrorCodes.message(
                                            sensitivity,
                                            "contentSensitivityIndex ",
                                            " not known to the SensitiveContentChannel."
                                        )
                                    )
                                    // Gives the when branch its Int type; the value is used only
                                    // if a3.Errors.fail returns normally.
                                    0
                                }
                            }
                            handler.setContentSensitivity(sensitivityValue)
                            // Success is sent with a null value, and only after
                            // setContentSensitivity has returned without throwing.
                            result.success(null)
                        } catch (exception: IllegalStateException) {
                            result.error("error", exception.message, null)
                        } catch (exception: IllegalArgumentException) {
                            result.error("error", exception.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }
}
