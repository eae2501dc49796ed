/*
 * A set of unrelated static helpers that keep no state of their own; the object also exposes one
 * public mutable field. They size a worker pool from the CPU count, format and range-check backing
 * arrays, and build an emoji font configuration from a system content provider. They also resolve
 * serialization bindings by name or by runtime class through a fallback chain, list the HEVC
 * decoder profile levels the device reports, read a manifest flag, and prepare ad mediation
 * requests. No method depends on another having been called first.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.pm.ProviderInfo
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.openadsdk.api.PAGRequest
import t0.Transactor
import x0.TransactionBlock
import cg.ScopeRegistry
import cg.ScopeRegistry as ScopeSource
import zf.BindingScope
import serialization.ResolvedBinding
import dg.ErrorReporter
import a3.Errors
import se.CollectionRef
import w4.DaemonThreadFactory
import y0.EmojiConfig
import emoji.EmojiConfigLoader
import y0.FontProviderHelperApi28
import x9.FontProviderHelper
import app.holder.Checks
import app.holder.PairHolder
import v8.AdCallback
import v8.AdSourceConfig as AdConfig
import v8.AdSourceConfig
import ads.mediation.AdEventMonitor
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray

object AppUtils {

    /**
     * Exposed to Java as a plain static field. It starts null, so any reader must handle the unset
     * case.
     */
    @JvmField
    var sharedRegistry: PairHolder? = null

    @JvmStatic
    fun createThreadPool(isDaemon: Boolean): ExecutorService {
        val factory = DaemonThreadFactory(isDaemon)
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // Clamps one less than the CPU count into the range 2 to 4. With 1 CPU, max(2, 0) gives 2;
        // with 4 CPUs the pool has 3 threads; with 8 CPUs min(7, 4) gives 4.
        val poolSize = max(2, min(cpuCount - 1, 4))
        return Executors.newFixedThreadPool(poolSize, factory)
    }


    @JvmStatic
    fun collectionToString(
        elements: Array<Any?>,
        start: Int,
        count: Int,
        self: CollectionRef,
    ): String {
        // This is only an initial capacity: 2 for the brackets plus about 3 characters per
        // element, so count 4 starts at 14. The builder grows past it as needed.
        val sb = StringBuilder(2 + count * 3)
        sb.append("[")
        for (i in 0..<count) {
            if (i > 0) sb.append(", ")
            // Reads the slots from start to start + count - 1. The caller must keep that window
            // inside the array, or indexing throws.
            val e = elements[start + i]
            // Identity comparison makes a collection that contains itself print a placeholder
            // instead of recursing without end.
            if (e === self) sb.append("(this Collection)") else sb.append(e)
        }
        sb.append("]")
        return sb.toString()
    }

    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before ordering, so (-1, 5, 3) throws here. Equal indices pass both
        // checks and denote an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            Errors.fail("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }


    @JvmStatic
    fun createEmojiConfig(context: Context): EmojiConfig? {


        // Signature lookup goes through a different helper from API 28 onward.
        val fontProviderHelper = if (Build.VERSION.SDK_INT >= 28) {
            FontProviderHelperApi28()
        } else {
            FontProviderHelper()
        }

        val pm = context.packageManager
        Checks.checkNotNull(pm, "Package manager required to locate emoji font provider")
        val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val queryIntentContentProviders = pm.queryIntentContentProviders(fontProviderIntent, 0)
        var providerInfo: ProviderInfo? = null

        // The first provider that belongs to a system app is used
        for (resolveInfo in queryIntentContentProviders) {
            // Entries with no provider or application info are skipped. The first provider whose
            // app carries FLAG_SYSTEM wins, and later matches are ignored.
            val providerInfoTmp = resolveInfo.providerInfo ?: continue
            if (providerInfoTmp.applicationInfo == null) continue
            if (providerInfoTmp.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = providerInfoTmp
                break
            }
        } // for resolveInfo

        val fontRequest = if (providerInfo != null) {
            try {

                val authority = providerInfo.authority
                val providerPackage = providerInfo.packageName
                // The provider package's signatures become one set of byte arrays. The catch below
                // handles that package not being found.
                val signatures = fontProviderHelper.getSignatures(pm, providerPackage)
                val signatureListTmp: MutableList<ByteArray> = ArrayList()

                for (signature in signatures) {
                    signatureListTmp.add(signature.toByteArray())
                }
                val signatureSets: List<List<ByteArray>> = Collections.singletonList(signatureListTmp)

                val requestQuery = "emojicompat-emoji-font"

                i0.FontRequest(
                    authority, providerPackage, requestQuery,
                    signatureSets, null, null
                )
            } catch (e: NameNotFoundException) {

                // The failure is only logged, and the request becomes null, so the method returns
                // null instead of throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)

                null
            }
        } else {
            null
        }

        // Null means either no system provider matched or its signatures could not be read.
        // Callers must handle both cases the same way.
        return if (fontRequest != null) {
            val loader = EmojiConfigLoader(context, fontRequest)
            EmojiConfig(loader)
        } else {
            null
        }
    }

    @JvmStatic
    suspend fun executeSuspend(
        transactor: Transactor,
        block: suspend (Any?) -> Unit,
    ): Any? {
        // Wraps the suspend block in a TransactionBlock and returns whatever transact yields,
        // unchanged.
        return transactor.transact(TransactionBlock(block))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resolveByName(scope: BindingScope, source: ScopeSource, name: String): ResolvedBinding<*> {
        // Lookup order: the scope's own name map, then the registry's serializer map for the
        // scope's base class, then that base class's provider, called with the name. A provider
        // that is not a function counts as a miss. Any final miss goes to throwNotRegistered.
        return scope.bindingsByName.get(name)
            ?: source.registry().let { c ->
                (c.serializersByName[scope.baseClass()] as Map<*, *>?)?.get(name) as ResolvedBinding<*>?
                    ?: c.providersByName[scope.baseClass()]?.let { e ->
                        if (e is Function1<*, *>) (e as (String) -> ResolvedBinding<*>?)(name) else null
                    }
            }
            ?: ErrorReporter.throwNotRegistered(name, scope.baseClass())
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resolveByInstance(
        scope: BindingScope,
        registry: ScopeRegistry,
        instance: Any,
    ): ResolvedBinding<*> {
        // The key is the exact runtime class, so an instance of a subclass does not match an entry
        // made for its parent.
        val instanceKey = instance::class

        // The scope's class map is tried first. The registry is consulted only when the instance
        // is an instance of the base class; otherwise the lookup falls straight through to the
        // error.
        return scope.bindingsByClass.get(instanceKey)


            ?: registry.registry().let { c ->
                if (scope.baseClass().isInstance(instance)) {
                    (c.serializersByClass[scope.baseClass()] as Map<*, *>?)?.get(instanceKey) as ResolvedBinding<*>?
                        ?: c.providersByClass[scope.baseClass()]?.let { e ->
                            if (e is Function1<*, *>) (e as (Any) -> ResolvedBinding<*>?)(instance) else null
                        }
                } else null
            }
            ?: ErrorReporter.throwNotRegistered(
                instanceKey.simpleName ?: instanceKey.toString(),
                scope.baseClass()
            )
    }


    @JvmStatic
    fun getHevcProfileLevels(): JSONArray {
        // The set removes duplicates across codecs. The JSON array follows the set's iteration
        // order, which is not fixed.
        val allLevels = HashSet<String>()
        val infos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        for (info in infos) {
            // Only decoders are counted. From API 29, alias entries are skipped as well, so a
            // codec listed under several names is read once.
            if (info.isEncoder) continue
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (info.isAlias) continue
            }
            val types = info.supportedTypes
            for (type in types) {
                if (MediaFormat.MIMETYPE_VIDEO_HEVC != type) continue
                val caps = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC)
                if (caps == null) continue
                val profileLevels = caps.profileLevels
                for (level in profileLevels) {
                    var levelName = ""
                    var found = false
                    val intLevel = level.level
                    // Searches the public fields of CodecProfileLevel for an int constant whose
                    // name contains "HEVC" and whose value equals this level. The first such
                    // field's name is used.
                    val fields = MediaCodecInfo.CodecProfileLevel::class.java.fields
                    for (field in fields) {
                        levelName = field.name
                        try {
                            // Only int fields whose name mentions HEVC
                            if (field.type != Int::class.javaPrimitiveType
                                || !levelName.contains("HEVC")
                            ) {
                                continue
                            }
                            if (field.getInt(null) == intLevel) {
                                found = true
                                break
                            }
                        } catch (ignored: IllegalAccessException) {
                        }
                    }
                    // Levels without a matching constant are stored as their numeric value
                    if (!found) {
                        // levelName still holds the last field scanned, so it must be replaced by
                        // the level's decimal string whenever no constant matched.
                        levelName = intLevel.toString()
                    }
                    allLevels.add(levelName)
                }
            }
        }

        val levels = JSONArray()
        for (level in allLevels) {
            levels.put(level)
        }

        return levels
    }

    @JvmStatic
    @Suppress("Deprecation")
    fun isContentSizingEnabled(context: Context): Boolean {
        // Looks up the metadata of the application context's own package.
        val packageManager = context.applicationContext.packageManager

        var applicationInfo: ApplicationInfo?
        try {
            applicationInfo = packageManager.getApplicationInfo(
                context.applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: NameNotFoundException) {
            // This happens when the app cannot be found. For example, it could have
            // been deleted.
            Log.e(
                "ContentSizingFlag",
                "Could not get metadata",
                e
            )
            applicationInfo = null
        }
        if (applicationInfo == null) {
            return false
        }

        val metaData = applicationInfo.metaData
        // Returns false when the metadata bundle or the key is missing. It is true only when the
        // manifest meta-data sets the flag to true.
        return metaData != null && metaData.getBoolean("io.flutter.embedding.android.EnableContentSizing", false)
    }

    @JvmStatic
    fun createAdMobRequest(
        config: AdSourceConfig,
        callback: AdCallback<*, *>
    ): Result<AdEventMonitor> {

        val params = config.serverParameters //server params of admob
        val appId = params.getString("application_id")
        // A missing or empty application ID is reported twice: to the callback as error 101, and
        // as a failed Result. The caller should not report it again.
        if (appId == null || appId.isEmpty()) {

            callback.onFailure(
                errors.AdError(
                    101,
                    "Missing or invalid Application ID configured for this ad source instance in the AdMob or Ad Manager UI.",
                    "com.google.ads.mediation.line",
                    null
                )
            )
            return Result.failure(
                NoSuchElementException("Missing or invalid Application ID configured for this ad source instance in the AdMob or Ad Manager UI.")
            )
        }
        // The slot ID is not validated and may be null when passed on.
        val slotId = params.getString("slot_id")
        return Result.success(
            AdEventMonitor(
                appId,
                slotId,
                config.bidResponse,
                config.watermark,
                callback,
                config.context
            )
        )
    }

    @JvmStatic
    fun clearRange(
        array: Array<Any?>,
        fromIndex: Int,
        toIndex: Int,
    ) {
        // Clears the half-open range from fromIndex up to, but not including, toIndex. No bounds
        // are checked here, so a bad toIndex throws only after the earlier slots have already been
        // cleared.
        for (index in fromIndex..<toIndex) {
            array[index] = null
        }
    }

    @JvmStatic
    fun addWatermark(request: PAGRequest, slotId: String, clientParams: AdConfig) {

        // Leaves the request untouched when either the slot ID or the watermark is null or empty.
        if (TextUtils.isEmpty(slotId)) return
        val watermark = clientParams.watermark
        if (TextUtils.isEmpty(watermark)) return

        // Reuses the existing map so its other entries survive. A new map is created only when
        // there is none, and it is assigned back below.
        var extraInfo = request.extraInfo
        if (extraInfo == null) {
            extraInfo = HashMap<String, Any?>()
        }
        extraInfo["admob_watermark"] = watermark

        request.extraInfo = extraInfo
    }


    @JvmStatic
    fun invokeGuarded(name: String, block: () -> Boolean): Boolean {
        try {
            // The result is true only when the block returns true. A false return, or either
            // reflection exception, is logged and gives false; any other exception propagates to
            // the caller.
            if (block()) return true
        } catch (error: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: $name")
            return false
        } catch (error: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: $name")
            return false
        }
        // Reached only when the block returned false, so the log holds just the name.
        Log.e("ReflectionGuard", name)
        return false
    }


}
