/*
 * Gives one object two untyped slots, first and second, whose meaning depends on the integer type
 * chosen by the constructor. Each method casts the slots to what its own role expects, so it works
 * only on a holder built by the matching constructor; on any other holder the cast fails. Several
 * roles span more than one method. getInstallationFile caches a file that writeInstallation and
 * readInstallation both use, addSerializer queues pairs that registerSerializers later drains, and
 * appendField collects strings that toString joins for type 19. The platform-view overrides send a
 * call to the second controller when it has the view and to the first one otherwise, and the
 * media-source callbacks resolve the period before posting a task.
 */
package app.holder

import channels.ReplyAdapter
import adinfo.AdResponse
import analytics.EventListenerAdapter
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View

import androidx.work.impl.WorkDatabase

import app.factory.CacheMaps
import bundles.BundleReader
import callbacks.CallbackHub
import channels.ChannelEndpoint
import channels.ChannelListener
import checks.Failures

import com.google.android.gms.internal.ads.tj0
import com.google.android.gms.internal.ads.w9_2
import com.google.android.gms.internal.ads.x9_2
import com.google.android.gms.internal.ads.xx1
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.common.util.concurrent.ListenableFuture

import coroutines.DispatchContext
import enums.EnumValues
import errors.Errors
import errorwrap.ErrorWrapper
import events.EventTask
import extractor.CaptionSei
import extractor.MediaExtractor
import extractor.OutputSink
import extractor.SampleOutput
import fetch.SessionFetcher
import firebase.AppInstance
import graphics.EdgeInsets
import handlers.HandlerAdapter
import inject.InstanceFactory
import inject.InstanceProvider
import input.KeyResponder
import installations.InstallationEntry

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugins.googlemobileads.x0_2

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

import app.tasks.DispatchTask
import keys.KeyCallback
import layout.DisplaySpec
import layout.SpecAware
import layout.SpecConsumer
import lazyinit.ValueHolder
import listeners.CompletionListener
import listeners.TaskListener
import listeners.TaskResult
import listenerstore.ListenerRegistry
import media.MimeTypeUtil
import media.TrackFormat
import media.TrackFormatBuilder
import media.VideoSizeInfo
import messages.BinaryReply
import messages.ChannelHolder
import messaging.CallHandler
import messaging.CallResult
import messaging.MessageHandler
import messaging.MethodChannelRef
import messaging.StandardCodec

import org.json.JSONException
import org.json.JSONObject

import platformviews.ResizeRequest
import platformviews.TouchEvent
import platformviews.ViewRequest
import platformviews.ViewsHandler
import playback.LoadErrorTask
import playback.LoadEventTask
import playback.MediaSourceHolder
import playback.Playlist
import presets.Presets
import registry.DuplicateSerializerException
import resize.ResizeCallback
import results.VoidResult
import room.SqlQuery
import rules.RuleSet
import saving.Recreator
import saving.StateProvider
import savedstate.SavedStateStore
import sequencing.CancelledFuture
import sequencing.FutureCallable
import sequencing.RunState
import sequencing.SequencedTask
import serialization.ResolvedBinding
import sessions.SessionInfo
import sessions.SessionRepository
import sessions.SessionSource
import sessions.SessionStore
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener
import support.Delegate
import text.StringJoins
import tokens.TokenStore
import tuples.Tuple
import util.ByteReader
import app.holder.Checks
import util.HandlerWrapper
import work.RunToken

// One holder class serving several roles; `type` selects the role and what `first` and `second` hold.
class MultiHolder : MessageHandler, InstanceFactory, KeyResponder, FutureCallable, io.flutter.plugin.platform.i,
  ViewsHandler, CompletionListener, VoidResult, SourceEventListener, Delegate {

  /**
   * Set by every constructor. onComplete, get and toString branch on it; the other methods rely
   * only on the caller having built the holder with the right constructor.
   */
  @JvmField var type: Int = 0;
  /**
   * Role-specific payload: a lock, a store, a database, a list, a cached file, a controller and so
   * on, depending on type.
   */
  @JvmField var first: Any? = null;
  /**
   * Companion payload to first, often the lock, helper or second controller that the same methods
   * need.
   */
  @JvmField var second: Any? = null;

  companion object {
    /**
     * Shared by all holders; no method of this class reads or writes it.
     */
    @JvmField var instance: ChannelListener? = null;
  }

  /**
   * Types 20, 22 and 29 get a fresh pair of objects. Every other value gets private copies of the
   * preset arrays.
   */
  constructor(type: Int) {
    this.type = type;

    when (type) {
      20 -> {
        first = ReentrantLock();
        second = LinkedHashMap<Any?, Any?>();
      }

      22 -> {
        // The DataOutputStream in second writes through into this buffer, so the bytes written via
        // second show up in first. 512 is only the starting capacity, and the buffer grows as
        // needed.
        val stream = ByteArrayOutputStream(512);
        first = stream;
        second = DataOutputStream(stream);
      }

      29 -> {
        first = AtomicInteger();
        second = AtomicInteger();
      }

      else -> {
        // The arrays are copied rather than shared so that writes through this holder never touch
        // Presets.base. Arrays.copyOf truncates longer arrays to 10 entries and pads shorter ones
        // with zeros; for example, a 6-entry source gives its 6 values followed by 4 zeros.
        val base = Presets.base;
        val unusedDefaults = io.flutter.plugins.googlemobileads.a_2.d;
        val baseArrays = base.first as io.flutter.plugins.googlemobileads.a_2;
        val copy = io.flutter.plugins.googlemobileads.a_2();
        copy.a = Arrays.copyOf(baseArrays.a as LongArray, 10);
        copy.b = Arrays.copyOf(baseArrays.b as LongArray, 10);
        copy.c = Arrays.copyOf(baseArrays.c as LongArray, 10);
        first = copy;
        second = Arrays.copyOf(base.second as LongArray, 10);
      }
    }
  }

  /**
   * Only the type is stored, so both slots stay null until something assigns them.
   */
  constructor(type: Int, flag: Boolean) {
    this.type = type;
  }

  /**
   * Type 1: first collects the consumers that updateSpec notifies, and second holds the current
   * spec that updateSpec compares against.
   */
  constructor(spec: DisplaySpec) {
    type = 1;
    first = ArrayList<Any?>();
    second = spec;
  }

  /**
   * Generic form with both slots given in first-then-second order.
   */
  constructor(firstValue: Any?, secondValue: Any?, type: Int, flag: Boolean) {
    this.type = type;
    first = firstValue;
    second = secondValue;
  }

  /**
   * Type 23. The adapter wrapping this holder is handed to the sdk before first gets its HashSet,
   * so anything reached during that call still sees first as null.
   */
  constructor(sdk: AppMeasurementSdk, sink: EventSink) {
    type = 23;
    second = sink;
    sdk.a(EventListenerAdapter(0, this));
    first = HashSet<Any?>();
  }

  /**
   * Type 18: onComplete removes the listener in first from the hub's listener map in second.
   */
  constructor(hub: CallbackHub, listener: TaskListener) {
    type = 18;
    first = listener;
    second = hub;
  }

  /**
   * Type 19: appendField adds "name=value" strings to first, and toString prefixes them with the
   * simple class name of the target.
   */
  constructor(target: Any?) {
    type = 19;
    second = target;
    first = ArrayList<String>();
  }

  /**
   * Type 4: the channel's target is set to an adapter wrapping this holder before the constructor
   * returns.
   */
  constructor(endpoint: ChannelEndpoint, channel: ChannelHolder) {
    type = 4;
    first = endpoint;
    second = channel;
    channel.target = HandlerAdapter(5, this);
  }

  /**
   * Type 10: first is the base class, and second is the queue of pairs that addSerializer fills
   * and registerSerializers drains.
   */
  constructor(baseClass: kotlin.jvm.internal.ClassReference) {
    type = 10;
    first = baseClass;
    second = ArrayList<Any?>();
  }

  /**
   * Type 3: second stays null until enableAutoRecreate puts a Recreator there.
   */
  constructor(store: SavedStateStore) {
    type = 3;
    first = store;
  }

  /**
   * Type 21: handleEvent sends its key messages through the channel in first and passes each
   * event's unicodeChar to the object in second.
   */
  constructor(channel: ChannelHolder) {
    type = 21;
    second = w9_2(13);
    first = channel;
  }

  /**
   * Type 0: readLongPreference queries the database in first, and insertPreference writes through
   * the inserter in second.
   */
  constructor(db: WorkDatabase) {
    type = 0;
    first = db;
    second = PreferenceInserter(db);
  }

  /**
   * Type 17: the output array has one null slot per format in the list. applyCaptionFormats fills
   * the slots, and readCaptionSei writes to them.
   */
  constructor(input: List<*>) {
    type = 17;
    first = input;
    second = arrayOfNulls<SampleOutput>(input.size);
  }

  /**
   * Type 25: first stays null until getInstallationFile caches the resolved file there.
   */
  constructor(app: AppInstance) {
    type = 25;
    second = app;
  }

  /**
   * Type 26: second is a plain lock object. containsKey2, getList, getObservable and getLiveData
   * synchronize on it before touching the store.
   */
  constructor(store: TokenStore) {
    type = 26;
    first = store;
    second = Any();
  }

  constructor(names: Array<String>, rules: RuleSet) {
    type = 27;
    second = rules;
    type = 27;
    first = names;
  }

  /**
   * Note the argument order: second comes before first.
   */
  constructor(type: Int, secondValue: Any?, firstValue: Any?) {
    this.type = type;
    second = secondValue;
    first = firstValue;
  }

  /**
   * Type 7: the AtomicBoolean acts both as createExtractor's lock and as its flag that the
   * extension class is missing.
   */
  constructor(loader: com.revenuecat.purchases.models.a_2) {
    type = 7;
    first = loader;
    second = AtomicBoolean(false);
  }

  /**
   * Moves each queued (class, binding) pair into two scopes keyed by the base class in first:
   * class to binding, and serial name to binding. The scopes are created on first use. For
   * example, registering A as "a" and then B as "a" throws on B, while queuing A with the same
   * binding twice passes.
   */
  fun registerSerializers(arg0: CacheMaps) {
    val registered = second as ArrayList<*>;
    val size = registered.size;
    var index = 0;
    while (index < size) {
      val entry = registered[index] as Tuple<*, *>;
      index++;
      val kClass = entry.first as kotlin.jvm.internal.ClassReference;
      val binding = entry.second as ResolvedBinding<*>;
      val baseClass = first as kotlin.jvm.internal.ClassReference;
      val serialName = binding.descriptor.serialName;

      val byClassRoot = arg0.serializersByClass as HashMap<Any?, Any?>;
      var classScope = byClassRoot[baseClass];
      if (classScope == null) {
        classScope = HashMap<Any?, Any?>();
        byClassRoot[baseClass] = classScope;
      }
      val byClass = classScope as MutableMap<Any?, Any?>;
      val previous = byClass[kClass] as ResolvedBinding<*>?;

      val byNameRoot = arg0.serializersByName as HashMap<Any?, Any?>;
      var nameScope = byNameRoot[baseClass];
      if (nameScope == null) {
        nameScope = HashMap<Any?, Any?>();
        byNameRoot[baseClass] = nameScope;
      }
      val byName = nameScope as MutableMap<Any?, Any?>;

      // Re-registering the identical binding is allowed. Its old name mapping is dropped first,
      // because otherwise the serial-name check below would find the binding clashing with itself.
      if (previous != null) {
        if (previous != binding) {
          throw DuplicateSerializerException("Serializer for $kClass already registered in the scope of $baseClass");
        }
        byName.remove(previous.descriptor.serialName);
      }

      // The name is already taken by another class. The class scope is scanned for the entry
      // holding that binding so the message can name it; conflicting stays null if no entry
      // matches.
      val sameName = byName[serialName] as ResolvedBinding<*>?;
      if (sameName != null) {
        val scope = byClassRoot[baseClass] as Map<*, *>;
        var conflicting: Map.Entry<*, *>? = null;
        for (candidate in scope.entries) {
          if (candidate.value === sameName) {
            conflicting = candidate;
            break;
          }
        }
        throw IllegalArgumentException(
          "Multiple polymorphic serializers for base class '" + baseClass +
            "' have the same serial name '" + serialName + "': '" + kClass + "' and '" + conflicting + "'"
        );
      }

      // Both maps are written only after both checks pass. A throw therefore leaves this pair
      // unregistered, while pairs from earlier iterations stay registered.
      byClass[kClass] = binding;
      byName[serialName] = binding;
    }
  }

  /**
   * Needs 9 readable bytes for the header: two ints and one unsigned byte.
   */
  fun readCaptionSei(timeUs: Long, data: ByteReader) {
    if (data.bytesLeft() >= 9) {
      val payloadSize = data.readInt();
      val identifier = data.readInt();
      val typeCode = data.readUnsignedByte();
      // The remaining bytes go to the outputs only when all three header values match. On a
      // mismatch the header bytes stay consumed and nothing is written.
      if (payloadSize == 434 && identifier == 1195456820 && typeCode == 3) {
        CaptionSei.consume(timeUs, data, second as Array<SampleOutput>);
      }
    }
  }

  /**
   * Each key can be consumed once: the entry is removed after reading, and the whole restored
   * bundle is dropped once it is empty, so a second call returns null.
   */
  fun consumeRestoredState(key: String): Bundle? {
    val store = first as SavedStateStore;
    if (store.isRestored) {
      val restored = store.restoredState;
      if (restored == null) return null;
      val bundle = if (restored.containsKey(key)) BundleReader.getBundle(key, restored) else null;
      restored.remove(key);
      if (restored.isEmpty) {
        store.restoredState = null;
      }
      return bundle;
    }
    // Reached when the store has not yet been restored. The return below runs only if this call
    // returns normally.
    Errors.illegalState(
      "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
    );
    return null;
  }

  /**
   * Reads the store's map under the shared lock in second, just like the other store accessors.
   */
  fun containsKey2(workSpecId: WorkId): Boolean {
    synchronized(second!!) {
      return ((first as TokenStore).tokensById as LinkedHashMap<Any?, Any?>).containsKey(workSpecId);
    };
  }

  /**
   * Format i in first pairs with output slot i in second, which lines up because the array was
   * sized from the list. For each slot, a track is created from the sink and given a copy of the
   * caption format with a new id.
   */
  fun applyCaptionFormats(arg0: OutputSink, arg1: x9_2) {
    val trackOutputArray = second as Array<SampleOutput?>;
    var index = 0;
    while (index < trackOutputArray.size) {
      arg1.a();
      arg1.b();

      val track = arg0.track(arg1.d, 3);
      val format = (first as List<*>)[index] as TrackFormat;
      val sampleMimeType = format.mimeType;
      val isCea608or708Caption = "application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType;
      // Throws before any track format is set unless the MIME type is exactly one of the two
      // caption types.
      Checks.checkArgument("Invalid closed caption MIME type provided: $sampleMimeType", isCea608or708Caption);

      val builder = TrackFormatBuilder();
      arg1.b();
      // The id comes from arg1.e, read after the arg1.b() call above.
      builder.id = arg1.e as String;
      builder.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType);
      builder.selectionFlags = format.selectionFlags;
      builder.language = format.language;
      builder.accessibilityChannel = format.accessibilityChannel;
      builder.initializationData = format.initializationData;

      track.setFormat(TrackFormat(builder));
      trackOutputArray[index++] = track;
    }
  }

  /**
   * Uses double-checked locking so that concurrent first calls resolve the file once.
   */
  fun getInstallationFile(): File {
    if (first as File? == null) {
      synchronized(this) {
        if (first as File? == null) {
          val app = second as AppInstance;
          val fileName = "PersistedInstallation." + app.persistenceKey + ".json";
          app.checkNotDeleted();
          val file = File(app.context.noBackupFilesDir, fileName);
          // The no-backup path is cached before the existence checks, so later calls skip this
          // block whatever the checks find.
          first = file;
          if (file.exists()) {
            return first as File;
          }
          app.checkNotDeleted();
          val backupFile = File(app.context.filesDir, fileName);
          // A file left in the plain files directory is moved into the no-backup directory. If the
          // move fails, the failure is logged and this call returns the old location.
          if (backupFile.exists() && !backupFile.renameTo(first as File)) {
            Log.e(
              "PersistedInstallation", "Unable to move the file from back up to non back up directory", IOException(
                "Unable to move the file from back up to non back up directory"
              )
            );
            return backupFile;
          }
        }
      }
    }
    return first as File;
  }

  /**
   * Returns the window index shifted by the holder's offset, plus the period rebound to the pair
   * (holder uid, original period uid). For example, windowIndex 2 with offset 5 gives 7. A null
   * period passes through as null, but a period whose window sequence number matches no active
   * period gives null overall, and callers then drop the event.
   */
  fun resolveMediaPeriod(menuId: Int, mediaPeriod: PeriodId?): Pair<Int, PeriodId?>? {
    val holder = first as MediaSourceHolder;
    var resolved: PeriodId? = null;
    if (mediaPeriod != null) {
      var index = 0;
      while (index < holder.activePeriods.size) {
        if ((holder.activePeriods[index] as PeriodId).windowSequenceNumber == mediaPeriod.windowSequenceNumber) {
          val periodUid = mediaPeriod.periodUid;
          val holderUid = holder.uid;
          val unusedSentinel = Playlist.sentinel;
          resolved = mediaPeriod.copyWithPeriodUid(Pair.create(holderUid, periodUid));
          break;
        }
        index++;
      }
      if (resolved == null) {
        return null;
      }
    }
    return Pair.create(menuId + holder.windowOffset, resolved);
  }

  /**
   * Looks up the extension constructor under the AtomicBoolean's lock. A ClassNotFoundException
   * sets the flag, so this call and every later one return null without looking again. Any other
   * lookup failure is rethrown wrapped.
   */
  fun createExtractor(vararg arg0: Any?): MediaExtractor? {
    val atomicBoolean = second as AtomicBoolean;
    var extensionConstructor: Constructor<*>? = null;
    synchronized(atomicBoolean) {
      if (!(second as AtomicBoolean).get()) {
        try {
          extensionConstructor = (first as com.revenuecat.purchases.models.a_2).c();
        } catch (exception: ClassNotFoundException) {
          (second as AtomicBoolean).set(true);
        } catch (exception: Exception) {
          throw RuntimeException("Error instantiating extension", exception);
        }
      }
    }
    val found = extensionConstructor ?: return null;
    try {
      // The instance is built outside the lock with the caller's arguments, and any failure is
      // wrapped in IllegalStateException.
      return found.newInstance(*arg0) as MediaExtractor;
    } catch (exception: Exception) {
      throw IllegalStateException("Unexpected error creating extractor", exception);
    }
  }

  /**
   * Returns null when no row matches or the stored value is SQL NULL. The cursor and the query are
   * released in finally, even if getLong throws.
   */
  fun readLongPreference(key: String): Long? {
    val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
    query.bindString(1, key);

    val db = first as WorkDatabase;
    db.b();
    val cursor: Cursor = db.m(query);
    try {
      return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null;
    } finally {
      cursor.close();
      query.release();
    }
  }

  /**
   * Returns a provider only when the exact handles-provider key maps to a non-null value;
   * otherwise it returns null.
   */
  fun findHandlesProvider(): StateProvider? {
    val store = first as SavedStateStore;
    // Takes the same lock as registerProvider, so the scan never overlaps an insert.
    synchronized(store.lock) {
      for (entry in (store.providers as Map<*, *>).entries) {
        val key = entry.key as String;
        val value = entry.value as StateProvider?;
        if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && value != null) {
          return value;
        }
      }
      return null;
    }
  }

  /**
   * Serializes the entry to JSON, writes it to a temp file in filesDir, and renames the temp file
   * onto the installation file. JSON and IO failures, including a failed rename, return without
   * rethrowing.
   */
  fun writeInstallation(installation: InstallationEntry) {
    try {
      val obj = JSONObject();

      obj.put("Fid", installation.fid);
      // Status is stored as the enum's ordinal, and readInstallation maps it back by index.
      obj.put("Status", EnumValues.ordinalOf(installation.registrationStatus));
      obj.put("AuthToken", installation.authToken);
      obj.put("RefreshToken", installation.refreshToken);
      obj.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
      obj.put("ExpiresInSecs", installation.expiresInSecs);
      obj.put("FisError", installation.fisError);

      val app = second as AppInstance;
      app.checkNotDeleted();
      val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir);
      FileOutputStream(file).use { os -> os.write(obj.toString().toByteArray(Charsets.UTF_8)) };

      if (!file.renameTo(getInstallationFile())) throw IOException(
        "unable to rename the tmpfile to PersistedInstallation"
      );
    } catch (exception: JSONException) {
      // Write failures are ignored.
    } catch (exception: IOException) {
      // Write failures are ignored.
    }
  }

  /**
   * The calls run in a fixed order. db.p() runs only when insert returns normally, while db.k()
   * runs in every case, including when insert throws.
   */
  fun insertPreference(preference: PreferenceEntry) {
    val db = first as WorkDatabase;
    db.b();
    db.c();
    try {
      (second as PreferenceInserter).insert(preference);
      db.p();
    } finally {
      db.k();
    }
  }

  /**
   * Reads the whole file in 16 KiB chunks. Any IO or JSON failure leaves an empty object, so every
   * field takes its fallback.
   */
  fun readInstallation(): InstallationEntry? {
    val dest = ByteArrayOutputStream();
    val buffer = ByteArray(16384);
    var obj: JSONObject;

    try {
      obj = FileInputStream(getInstallationFile()).use {
        while (true) {
          val bytesRead = it.read(buffer, 0, 16384);
          if (bytesRead < 0) break;
          dest.write(buffer, 0, bytesRead);
        }
        JSONObject(dest.toString());
      };
    } catch (exception: IOException) {
      obj = JSONObject();
    } catch (exception: JSONException) {
      obj = JSONObject();
    }

    // A missing string key reads as null and a missing number as 0. A missing file therefore maps
    // status index 0 with zero timestamps and null tokens.
    val fid = obj.optString("Fid", null);
    val status = obj.optInt("Status", 0);
    val authToken = obj.optString("AuthToken", null);
    val refreshToken = obj.optString("RefreshToken", null);
    val creationTime = obj.optLong("TokenCreationEpochInSecs", 0L);
    val expiresIn = obj.optLong("ExpiresInSecs", 0L);
    val fisError = obj.optString("FisError", null);
    val unusedSentinel = InstallationEntry.sentinel;

    // Bit 1 marks expiresInSecs as set, bit 2 tokenCreationEpochInSecs.
    val setFlags = ((0 or 2) or 1).toByte();
    val registrationStatus = EnumValues.valuesOf(5)[status];
    // When this check passes with both flag bits set, the full entry is returned. Otherwise each
    // missing property name is appended to the error text.
    if (registrationStatus != 0) {
      val checkedFlags = ((setFlags.toInt() or 2) or 1).toByte();
      if (checkedFlags == 3.toByte() && registrationStatus != 0) {
        return InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresIn, creationTime, fisError);
      }
      val stringBuilder = StringBuilder();
      if (registrationStatus == 0) stringBuilder.append(" registrationStatus");
      if ((checkedFlags.toInt() and 1) == 0) stringBuilder.append(" expiresInSecs");
      if ((checkedFlags.toInt() and 2) == 0) stringBuilder.append(" tokenCreationEpochInSecs");
      Errors.illegalState(StringJoins.concat("Missing required properties:", stringBuilder));
      return null;
    }
    // Reached when the status looked up by index equals 0.
    Failures.nullPointer("Null registrationStatus");
    return null;
  }

  /**
   * Rejects a second provider for the same key instead of replacing the first one.
   */
  fun registerProvider(key: String, provider: StateProvider) {
    val store = first as SavedStateStore;
    synchronized(store.lock) {
      val providers = store.providers as MutableMap<Any?, Any?>;
      if (providers.containsKey(key)) {
        throw IllegalArgumentException("SavedStateProvider with the given key is already registered");
      }
      providers[key] = provider;
    }
  }

  /**
   * Synchronizes on second like the other store accessors.
   */
  fun getList(query: String): List<*> {
    synchronized(second!!) {
      return (first as TokenStore).listFor(query);
    };
  }

  /**
   * Calls the store's getToken under the shared lock.
   */
  fun getObservable(observable: WorkId): RunToken {
    synchronized(second!!) {
      return (first as TokenStore).getToken(observable);
    };
  }

  /**
   * Allowed only while the store can still recreate. The Recreator is created once and reused, and
   * the class must have a no-argument constructor, checked by reflection. Its name goes into a
   * LinkedHashSet, so repeated calls record it once.
   */
  fun enableAutoRecreate() {
    if ((first as SavedStateStore).canRecreate) {
      val existing = second as Recreator?;
      second = existing ?: Recreator(this);
      try {
        androidx.lifecycle.j_2::class.java.getDeclaredConstructor();
      } catch (exception: NoSuchMethodException) {
        throw IllegalArgumentException(
          "Class " + androidx.lifecycle.j_2::class.java.simpleName +
            " must have default constructor in order to be automatically recreated",
          exception
        );
      }
      val recreator = second as Recreator?;
      if (recreator != null) {
        val name = androidx.lifecycle.j_2::class.java.name;
        (recreator.classNames as LinkedHashSet<String>).add(name);
      }
      return;
    }
    Errors.illegalState("Can not perform this action after onSaveInstanceState");
  }

  /**
   * first is always replaced. second changes only when the response carries a non-null identifier;
   * otherwise the earlier identifier stays.
   */
  fun setSource(response: AdResponse) {
    first = response;
    if (response.info != null) {
      val identifier = response.info!!.identifier;
      if (identifier != null) {
        second = identifier;
      }
    }
  }

  /**
   * Only queues the pair. Duplicate and name checks happen later, in registerSerializers.
   */
  fun addSerializer(arg0: kotlin.jvm.internal.ClassReference, arg1: ResolvedBinding<*>) {
    (second as ArrayList<Any?>).add(Tuple(arg0, arg1));
  }

  /**
   * Calls the store's takeToken, which getObservable does not call, under the same lock.
   */
  fun getLiveData(observable: WorkId): RunToken {
    synchronized(second!!) {
      return (first as TokenStore).takeToken(observable);
    };
  }

  /**
   * Does nothing when no handler is set. Otherwise the size is delivered later on the handler's
   * thread, not on the caller's thread.
   */
  fun dispatchVideoSize(size: VideoSizeInfo) {
    val handler = first as Handler?;
    if (handler != null) {
      handler.post(DispatchTask(15, this, size));
    }
  }

  /**
   * Wraps the exception into a list and replies with it through the hub in second.
   */
  override fun error(exception: Exception) {
    val list = ErrorWrapper.wrap(exception);
    (second as CallbackHub).reply(list);
  }

  override fun createForLayer(request: ViewRequest) {
    (first as io.flutter.plugin.platform.r_2).w.createForLayer(request);
  }

  /**
   * Writes the flag onto the object reached through first's w.b.
   */
  override fun setSynchronized(enabled: Boolean) {
    ((first as io.flutter.plugin.platform.r_2).w.b as io.flutter.plugin.platform.r_2).r = enabled;
  }

  /**
   * Only the call that moves the task from NOT_RUN to STARTED runs the delegate in second. Every
   * later or concurrent call gets a cancelled future, the shared instance when one exists and a
   * new one otherwise.
   */
  override fun call(): ListenableFuture<*> {
    val task = first as SequencedTask;
    val unusedSentinel = SequencedTask.sentinel;
    if (!task.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
      val cancelled = CancelledFuture.instance;
      if (cancelled != null) {
        return cancelled;
      }
      return CancelledFuture();
    }
    return (second as FutureCallable).call();
  }

  /**
   * Gives the same bridge to both controllers.
   */
  override fun d(bridge: io.flutter.view.i) {
    (first as io.flutter.plugin.platform.r_2).i_2.a = bridge;
    (second as io.flutter.plugin.platform.q_2).h.a = bridge;
  }

  /**
   * Routing rule shared by the platform-view overrides: when second's j returns non-null for the
   * id, second's q handles the call; otherwise first's w does.
   */
  override fun setDirection(viewId: Int, direction: Int) {
    val controller = second as io.flutter.plugin.platform.q_2;
    if (controller.j(viewId) != null) {
      controller.q.setDirection(viewId, direction);
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.setDirection(viewId, direction);
  }

  /**
   * Type 18 removes the listener from the hub's map. Every other type treats first as a registry
   * and removes the listener in second under the registry's lock.
   */
  override fun onComplete(result: TaskResult) {
    when (type) {
      18 -> ((second as CallbackHub).listeners as MutableMap<Any?, Any?>).remove(first as TaskListener);
      else -> {
        val registry = first as ListenerRegistry;
        val listener = second as TaskListener;
        synchronized(registry.lock) {
          registry.listeners.remove(listener);
        }
      }
    }
  }

  /**
   * Looks up the factory registered for the view type and decodes params with the standard codec;
   * null params give null args. The layout direction is applied before the view is stored under
   * its id. An unregistered type or a null view raises an illegal-state error.
   */
  override fun create(request: ViewRequest) {
    val controller = (second as io.flutter.plugin.platform.q_2).q.b as io.flutter.plugin.platform.q_2;
    val registry = controller.a;
    val viewType = request.viewType;
    val viewId = request.viewId;
    val factory = (registry.b as HashMap<Any?, Any?>)[viewType] as x0_2?;
    if (factory != null) {
      val params = request.params;
      val args = if (params != null) StandardCodec.INSTANCE.decodeMessage(params) else null;
      val platformView = factory.a(controller.c, args);
      val view = platformView.view;
      if (view != null) {
        view.layoutDirection = request.direction;
        controller.i_2.put(viewId, platformView);
      } else {
        Errors.illegalState("PlatformView#getView() returned null, but an Android view reference was expected.");
      }
    } else {
      Failures.illegalState(viewType, "Trying to create a platform view of unregistered type: ");
    }
  }

  /**
   * Each call builds a new object from the two providers. Type 6 yields a SessionRepository, and
   * every other type yields a SessionFetcher.
   */
  override fun get(): Any {
    return when (type) {
      6 -> {
        val source = (first as InstanceProvider).get() as SessionSource;
        val store = (second as InstanceProvider).get() as SessionStore;
        SessionRepository(source, store);
      }
      else -> {
        val info = (first as InstanceProvider).get() as SessionInfo;
        val context = (second as ValueHolder).value as DispatchContext;
        SessionFetcher(info, context);
      }
    };
  }

  /**
   * When second has the view, this returns at once without forwarding.
   */
  override fun resize(request: ResizeRequest, callback: ResizeCallback) {
    if ((second as io.flutter.plugin.platform.q_2).j(request.viewId) != null) {
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.resize(request, callback);
  }

  /**
   * Unlike the other overrides, this always forwards to first, with no check against second.
   */
  override fun createForTexture(request: ViewRequest): Long {
    return (first as io.flutter.plugin.platform.r_2).w.createForTexture(request);
  }

  /**
   * Prefers second's view. Otherwise it returns whatever first's lookup gives, which may be null.
   */
  override fun j(id: Int): View? {
    val controller = second as io.flutter.plugin.platform.q_2;
    if (controller.j(id) != null) {
      return controller.j(id);
    }
    return (first as io.flutter.plugin.platform.r_2).j(id);
  }

  /**
   * Only ACTION_DOWN (0) and ACTION_UP (1) are sent. Any other action is reported unhandled at
   * once, and up is sent as "keyup", down as "keydown".
   */
  override fun handleEvent(event: KeyEvent, callback: KeyCallback) {
    val action = event.action;
    if (action != 0 && action != 1) {
      callback.complete(false);
      return;
    }
    val character = (second as w9_2).a(event.unicodeChar);
    val isKeyUp = action != 0;
    val channel = first as ChannelHolder;
    val adapter = ReplyAdapter(4, callback);
    val sender = channel.target as MessageSender;
    val message = HashMap<String, Any?>();
    message["type"] = if (isKeyUp) "keyup" else "keydown";
    message["keymap"] = "android";
    message["flags"] = event.flags;
    // getUnicodeChar(0) gives the code point with no meta state applied, while codePoint below
    // keeps the event's own meta state.
    message["plainCodePoint"] = event.getUnicodeChar(0);
    message["codePoint"] = event.unicodeChar;
    message["keyCode"] = event.keyCode;
    message["scanCode"] = event.scanCode;
    message["metaState"] = event.metaState;
    // The key is left out entirely when no character was produced.
    if (character != null) message["character"] = character.toString();
    message["source"] = event.source;
    message["deviceId"] = event.deviceId;
    message["repeatCount"] = event.repeatCount;
    sender.send(message, ReplyAdapter(26, adapter));
  }

  /**
   * Ignored when second has the view.
   */
  override fun offset(viewId: Int, top: Double, left: Double) {
    if ((second as io.flutter.plugin.platform.q_2).j(viewId) != null) {
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.offset(viewId, top, left);
  }

  /**
   * Like the other load callbacks, this drops the event when resolveMediaPeriod returns null and
   * otherwise posts onto second's handler. The callbacks differ only in the task and the code they
   * pass.
   */
  override fun onLoadCanceled(windowIndex: Int, mediaPeriod: PeriodId?, loadInfo: LoadInfo, mediaLoad: xx1) {
    val pair = resolveMediaPeriod(windowIndex, mediaPeriod);
    if (pair != null) {
      ((second as tj0).j as HandlerWrapper).post(LoadEventTask(this, pair, loadInfo, mediaLoad, 2));
    }
  }

  override fun onLoadCompleted(windowIndex: Int, mediaPeriod: PeriodId?, loadInfo: LoadInfo, mediaLoad: xx1) {
    val pair = resolveMediaPeriod(windowIndex, mediaPeriod);
    if (pair != null) {
      ((second as tj0).j as HandlerWrapper).post(LoadEventTask(this, pair, loadInfo, mediaLoad, 1));
    }
  }

  override fun onLoadStarted(windowIndex: Int, mediaPeriod: PeriodId?, loadInfo: LoadInfo, mediaLoad: xx1) {
    val pair = resolveMediaPeriod(windowIndex, mediaPeriod);
    if (pair != null) {
      ((second as tj0).j as HandlerWrapper).post(LoadEventTask(this, pair, loadInfo, mediaLoad, 0));
    }
  }

  /**
   * Follows the same routing rule as setDirection.
   */
  override fun onTouch(touch: TouchEvent) {
    val controller = second as io.flutter.plugin.platform.q_2;
    if (controller.j(touch.viewId) != null) {
      controller.q.onTouch(touch);
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.onTouch(touch);
  }

  override fun onLoadError(
    windowIndex: Int,
    mediaPeriod: PeriodId?,
    loadInfo: LoadInfo,
    mediaLoad: xx1,
    error: IOException,
    wasCanceled: Boolean
  ) {
    val pair = resolveMediaPeriod(windowIndex, mediaPeriod);
    if (pair != null) {
      ((second as tj0).j as HandlerWrapper).post(LoadErrorTask(this, pair, loadInfo, mediaLoad, error, wasCanceled, 0));
    }
  }

  /**
   * Returns false whenever second has the view, and otherwise whatever first's r gives.
   */
  override fun r(viewId: Int): Boolean {
    if ((second as io.flutter.plugin.platform.q_2).j(viewId) != null) {
      return false;
    }
    return (first as io.flutter.plugin.platform.r_2).r(viewId);
  }

  /**
   * The decode runs outside the try, so a malformed buffer propagates. A RuntimeException from the
   * handler is logged, and the reply receives an error envelope holding the message and stack
   * trace.
   */
  override fun onMessage(buffer: ByteBuffer, reply: BinaryReply) {
    val channel = second as MethodChannelRef;
    val codec = channel.codec;
    val call = codec.decodeMethodCall(buffer);
    try {
      (first as CallHandler).onMethodCall(call, CallResult(0, this, reply));
      return;
    } catch (exception: RuntimeException) {
      Log.e("MethodChannel#" + channel.name, "Failed to handle method call", exception);
      reply.reply(codec.encodeErrorEnvelope(exception.message, Log.getStackTraceString(exception)));
      return;
    }
  }

  /**
   * Puts a null at index 0 of the list in first, then replies with that same list.
   */
  override fun success() {
    val list = first as ArrayList<Any?>;
    list.add(0, null);
    (second as CallbackHub).reply(list);
  }

  override fun onFormatChanged(windowIndex: Int, mediaPeriod: PeriodId?, mediaLoad: xx1) {
    val pair = resolveMediaPeriod(windowIndex, mediaPeriod);
    if (pair != null) {
      ((second as tj0).j as HandlerWrapper).post(EventTask(this, pair, mediaLoad, 13));
    }
  }

  /**
   * Type 19 renders the target's class name followed by the appended fields, for example
   * "Size{w=3, h=4}" after appendField(3, "w") and appendField(4, "h"). An empty list gives
   * "Size{}".
   */
  override fun toString(): String {
    return when (type) {
      11 -> (second as FutureCallable).toString();
      16 -> "Bounds{lower=" + (first as EdgeInsets) + " upper=" + (second as EdgeInsets) + "}";
      19 -> {
        val builder = StringBuilder(100);
        builder.append(second!!.javaClass.simpleName);
        builder.append('{');
        val fields = first as ArrayList<*>;
        val size = fields.size;
        for (index in 0 until size) {
          builder.append(fields[index] as String);
          if (index < size - 1) {
            builder.append(", ");
          }
        }
        builder.append('}').toString();
      }
      else -> super.toString();
    };
  }

  override fun clearFocus(viewId: Int) {
    val controller = second as io.flutter.plugin.platform.q_2;
    if (controller.j(viewId) != null) {
      controller.q.clearFocus(viewId);
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.clearFocus(viewId);
  }

  /**
   * Calls first's v and then second's v, in that order.
   */
  override fun v() {
    (first as io.flutter.plugin.platform.r_2).v();
    (second as io.flutter.plugin.platform.q_2).v();
  }

  override fun dispose(viewId: Int) {
    val controller = second as io.flutter.plugin.platform.q_2;
    if (controller.j(viewId) != null) {
      controller.q.dispose(viewId);
      return;
    }
    (first as io.flutter.plugin.platform.r_2).w.dispose(viewId);
  }

  /**
   * Returns false when second has no FlutterJNI; otherwise it asks JNI whether surface control is
   * enabled.
   */
  override fun x(): Boolean {
    val jni: FlutterJNI? = (second as io.flutter.plugin.platform.q_2).e;
    if (jni == null) {
      return false;
    }
    return jni.IsSurfaceControlEnabled();
  }

  /**
   * Acts only when the new spec differs from the stored one by equals. Each consumer gets the
   * spec, every SpecAware part applies it, and the consumer is then laid out again at its view's
   * current width and height.
   */
  fun updateSpec(spec: DisplaySpec) {
    if ((second as DisplaySpec) != spec) {
      second = spec;
      val consumers = first as ArrayList<*>;
      val size = consumers.size;
      var index = 0;
      while (index < size) {
        val consumer = consumers[index] as SpecConsumer;
        index++;
        consumer.spec = spec;
        val view = consumer.view;
        for (entry in (consumer.parts as Map<*, *>).entries) {
          if (entry.value is SpecAware) {
            (entry.value as SpecAware).applySpec(consumer.spec);
          }
        }
        consumer.layout(view.width, view.height);
      }
    }
  }

  /**
   * Builds "name=value" into a builder sized exactly for it. A null value is written as "null";
   * for example, appendField(7, "id") adds "id=7".
   */
  fun appendField(arg0: Any?, arg1: String) {
    val nameLength = arg1.length;
    val value = arg0.toString();
    val valueLength = value.length;
    val field = StringJoins.appendAll(StringBuilder(nameLength + 1 + valueLength), arg1, "=", value);
    (first as ArrayList<String>).add(field);
  }
}
