/*
 * Runs MultiHolder under Robolectric in each of its roles. It is built from one collaborator, from
 * a list of track formats, or from two objects with an int and a boolean, and each test then
 * drives the methods that fit. Each test compares results in one assertEquals over a List. Java
 * evaluates those List arguments left to right, so the expected values follow the order of the
 * calls that change state. Values reported by lambdas and recorder proxies collect in got, and
 * where delivery is posted to the main looper, a test checks that got is still empty before
 * calling idle().
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;
import com.google.android.gms.internal.ads.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import kotlin.jvm.internal.ClassReference;
import layout.DisplaySpec;
import messaging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platformviews.ViewRequest;
import serialization.*;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests index into this list or remove from it, so each one depends on the exact number and
     * order of reports made so far.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Public and static with an implicit no-argument constructor, so its class name alone is
     * enough for createExtractor to return an instance.
     */
    public static final class Extractor implements extractor.MediaExtractor {
    }

    /**
     * Every call on the proxy appends the method name followed by its argument list, as in
     * sampleMetadata[7, 1, 3, 0], and returns got.add's boolean as the call's result.
     */
    private <T> T recorder(Class<T> type) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> got.add(m.getName() + Arrays.asList(a)));
    }

    private static MultiHolder holder(Object first, Object second) {
        return new MultiHolder(first, second, 0, false);
    }

    /**
     * applyCaptionFormats accepts a track with the CEA-708 type and rejects text/vtt with
     * IllegalArgumentException.
     */
    private MultiHolder captions(String mime) {
        var builder = new media.TrackFormatBuilder();
        builder.sampleMimeType = mime;
        return new MultiHolder(List.of(new media.TrackFormat(builder)));
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted work until this runs, which is what lets a
        // test show that delivery is deferred.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workPreferencesDisplaySpecAndSavedState() {
        var prefs = new MultiHolder(new androidx.work.impl.WorkDatabase(android.database.sqlite.SQLiteDatabase.create(null)));
        prefs.insertPreference(new PreferenceEntry("k", 6L));
        assertEquals(Arrays.asList(6L, null), Arrays.asList(prefs.readLongPreference("k"), prefs.readLongPreference("x")));

        // first is used as a list of spec consumers; the view is laid out 40 pixels high but not
        // yet measured, so its measured height starts at 0.
        var display = new MultiHolder(new DisplaySpec(8, 2));
        var view = new View(app);
        view.layout(0, 0, 100, 40);
        var consumer = new layout.SpecConsumer(view, null);
        consumer.parts.put("part", (layout.SpecAware) got::add);
        ((List<Object>) display.first).add(consumer);
        // The (8, 2) update reaches no part; only the (4, 3) update is stored on the consumer,
        // handed once to each part, and re-measures the view so its measured height becomes 40.
        display.updateSpec(new DisplaySpec(8, 2));
        var next = new DisplaySpec(4, 3);
        display.updateSpec(next);
        assertEquals(List.of(next, List.of(next), 40), List.of(consumer.spec, got, view.getMeasuredHeight()));

        var store = new savedstate.SavedStateStore();
        var saved = new MultiHolder(store);
        // Reading before the store is restored throws; afterwards a key yields its bundle once and
        // then null, and a second provider under the same key is refused.
        assertThrows(IllegalStateException.class, () -> saved.consumeRestoredState("a"));
        store.restoredState = new Bundle();
        store.restoredState.putBundle("a", Bundle.EMPTY);
        store.isRestored = true;
        assertEquals(Arrays.asList(Bundle.EMPTY, null), Arrays.asList(saved.consumeRestoredState("a"), saved.consumeRestoredState("a")));
        saved.registerProvider("p", Bundle::new);
        assertThrows(IllegalArgumentException.class, () -> saved.registerProvider("p", Bundle::new));
        // After two calls, the recreator under the restarter key lists a single class name; with
        // canRecreate false the call throws IllegalStateException.
        saved.enableAutoRecreate();
        saved.enableAutoRecreate();
        assertEquals(List.of(androidx.lifecycle.j_2.class.getName()), ((saving.Recreator) store.providers.get("androidx.savedstate.Restarter"))
                .saveState().getStringArrayList("classes_to_restore"));
        store.canRecreate = false;
        assertThrows(IllegalStateException.class, saved::enableAutoRecreate);
    }

    @Test
    public void factoriesExtractorSerializersCallAndToString() {
        var store = new sessions.SessionStore();
        var context = new coroutines.DispatchContext(null);
        // get() builds each target from its collaborators: the repository keeps the second
        // provider's instance as its store, and the fetcher takes the ValueHolder's context.
        var repository = new MultiHolder((inject.InstanceProvider) () -> new sessions.SessionSource() {}, (inject.InstanceProvider) () -> store, 6, false);
        var fetcher = holder((inject.InstanceProvider) () -> new sessions.SessionInfo() {}, new lazyinit.ValueHolder(() -> context));
        assertEquals(List.of(store, context), List.of(((sessions.SessionRepository) repository.get()).store, ((fetch.SessionFetcher) fetcher.get()).context));

        var loader = new com.revenuecat.purchases.models.a_2();
        loader.extensionClassName = Extractor.class.getName();
        var extractors = new MultiHolder(loader);
        // Once the unknown name has failed, createExtractor returns null even after the valid name
        // is put back.
        assertTrue(extractors.createExtractor() instanceof Extractor);
        loader.extensionClassName = "no.Such";
        assertNull(extractors.createExtractor());
        loader.extensionClassName = Extractor.class.getName();
        assertNull(extractors.createExtractor());

        var base = new ClassReference(Object.class);
        var string = new ClassReference(String.class);
        var binding = new ResolvedBinding<>(new SerialDescriptor("str"));
        var maps = new app.factory.CacheMaps();
        var module = new MultiHolder(base);
        // Adding the identical binding twice is accepted; registering files it under the base
        // class and the descriptor name "str".
        module.addSerializer(string, binding);
        module.addSerializer(string, binding);
        module.registerSerializers(maps);
        assertSame(binding, ((Map<?, ?>) maps.serializersByName.get(base)).get("str"));
        // Another name for String makes registering throw DuplicateSerializerException, and
        // another class reusing "str" under the same base throws IllegalArgumentException, checked
        // by exact class rather than by subtype.
        module.addSerializer(string, new ResolvedBinding<>(new SerialDescriptor("s2")));
        assertThrows(registry.DuplicateSerializerException.class, () -> module.registerSerializers(maps));
        var sameName = new MultiHolder(base);
        sameName.addSerializer(new ClassReference(Integer.class), binding);
        assertEquals(IllegalArgumentException.class, assertThrows(Exception.class, () -> sameName.registerSerializers(maps)).getClass());

        var result = com.google.common.util.concurrent.Futures.immediateFuture(1);
        var once = new MultiHolder(new sequencing.SequencedTask(), (sequencing.FutureCallable) () -> result, 11, false);
        // The first call returns the callable's future and the second returns a cancelled one, so
        // the result is handed out only once.
        assertEquals(List.of(result, true), List.of(once.call(), once.call().isCancelled()));
        var simple = new MultiHolder((Object) "target");
        // appendField takes the value first and the name second; toString prefixes the target's
        // simple class name, giving String{a=1, b=x}.
        simple.appendField(1, "a");
        simple.appendField("x", "b");
        var insets = new graphics.EdgeInsets(1, 2, 3, 4);
        assertEquals(List.of("String{a=1, b=x}", "Bounds{lower=" + insets + " upper=" + insets + "}"),
                List.of(simple.toString(), new MultiHolder(insets, insets, 16, false).toString()));
    }

    @Test
    public void captionFormatsAndSei() {
        var output = recorder(extractor.SampleOutput.class);
        var cea = captions("application/cea-708");
        cea.applyCaptionFormats((id, type) -> output, new x9_2(1, 100, 1));
        assertThrows(IllegalArgumentException.class, () -> captions("text/vtt").applyCaptionFormats((id, type) -> output, new x9_2(1, 1, 1)));
        // A reader holding only these eight bytes produces no output; the longer reader yields
        // sampleData of 3 bytes from that reader and sampleMetadata starting with the 7 passed in.
        cea.readCaptionSei(7L, new util.ByteReader(new byte[] {0, 0, 1, (byte) 0xB2, 'G', 'A', '9', '4'}));
        var sei = new util.ByteReader(new byte[] {0, 0, 1, (byte) 0xB2, 'G', 'A', '9', '4', 3, 0x41, -1, 1, 2, 3});
        cea.readCaptionSei(7L, sei);
        assertTrue(got.remove(0).toString().startsWith("setFormat[media.TrackFormat"));
        assertEquals(List.of("sampleData" + List.of(sei, 3), "sampleMetadata[7, 1, 3, 0]"), got);
    }

    @Test
    public void listenersKeysInstallationAndTokens() throws Exception {
        var hub = new callbacks.CallbackHub(null);
        var listener = new listeners.TaskListener() {};
        hub.listeners.put(listener, "waiting");
        var registry = new listenerstore.ListenerRegistry();
        registry.listeners.add(listener);
        // onComplete through either holder removes the listener from the collection that holder
        // was given, so both end empty.
        new MultiHolder(hub, listener).onComplete(new listeners.TaskResult() {});
        holder(registry, listener).onComplete(new listeners.TaskResult() {});
        assertTrue(hub.listeners.isEmpty() && registry.listeners.isEmpty());

        var handled = new org.json.JSONObject().put("handled", true);
        // got.add always returns true here, so the sender answers every message it receives with
        // the handled object.
        var keys = new MultiHolder(new messages.ChannelHolder((MessageSender) (message, reply) -> reply.reply(got.add(message) ? handled : null)));
        keys.handleEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), got::add);
        keys.handleEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT), got::add);
        // The first two events each record a message map and then true, while this multi-character
        // event is answered false without sending a message, giving five entries. Shift has no
        // character, so the keydown map lacks the character key.
        keys.handleEvent(new KeyEvent(0L, "ab", 0, 0), got::add);
        var up = (Map<?, ?>) got.get(0);
        var down = (Map<?, ?>) got.get(2);
        assertEquals(List.of("keyup", KeyEvent.KEYCODE_A, "a", true, "keydown", false, true, false),
                List.of(up.get("type"), up.get("keyCode"), up.get("character"), got.get(1), down.get("type"), down.containsKey("character"), got.get(3), got.get(4)));

        var installation = new MultiHolder(new firebase.AppInstance(app, "key"));
        // Writing and then reading gives back the fid, status, auth token, expiry and creation
        // time.
        installation.writeInstallation(new installations.InstallationEntry("fid", 4, "auth", null, 3600L, 100L, null));
        var read = installation.readInstallation();
        assertEquals(List.of("fid", 4, "auth", 3600L, 100L), List.of(read.fid, read.registrationStatus, read.authToken, read.expiresInSecs, read.tokenCreationEpochInSecs));
        // Unparsable JSON in the file reads back as an entry with a null fid, status 1 and zero
        // expiry rather than throwing.
        java.nio.file.Files.write(installation.getInstallationFile().toPath(), "{bad".getBytes());
        read = installation.readInstallation();
        assertEquals(Arrays.asList(null, 1, 0L), Arrays.asList(read.fid, read.registrationStatus, read.expiresInSecs));

        var tokens = new MultiHolder(new tokens.TokenStore());
        var id = new WorkId("w", 0);
        var token = tokens.getObservable(id);
        tokens.getObservable(new WorkId("w", 1));
        // Equal WorkIds share one object, which getLiveData also returns; after these calls
        // containsKey2 is false for the id, and getList("w") gives one entry and then none.
        assertEquals(List.of(token, token, false, 1, 0), List.of(tokens.getObservable(new WorkId("w", 0)), tokens.getLiveData(id),
                tokens.containsKey2(id), tokens.getList("w").size(), tokens.getList("w").size()));
    }

    @Test
    public void videoSizeMethodCallsRepliesViewsAndSourceEvents() {
        var players = new playback.EventListeners();
        players.add((flag, event) -> got.add(flag + ":" + ((playback.ParametersEvent) event).size.width));
        var player = new playback.PlayerCallbacks(new playback.Player(null, players));
        var main = new Handler(Looper.getMainLooper());
        // Events are posted to the handler and logged as flag:width, so 640 appears only after
        // idle(); with a null handler the 1x1 size never arrives.
        holder(main, player).dispatchVideoSize(new media.VideoSizeInfo(640, 360, 1f));
        holder(null, player).dispatchVideoSize(new media.VideoSizeInfo(1, 1, 1f));
        assertTrue(got.isEmpty());
        idle();
        // The reply joins the method name and the argument's text, so "ping" with 7 becomes the
        // success envelope for "ping7".
        var methods = holder((CallHandler) (call, result) -> result.success(call.method + call.arguments.toString()),
                new MethodChannelRef("chan", MethodCodec.INSTANCE));
        // "ping" with the argument 7, then "ping" with none.
        methods.onMessage(ByteBuffer.wrap(new byte[] {7, 4, 'p', 'i', 'n', 'g', 3, 7, 0, 0, 0}), got::add);
        methods.onMessage(ByteBuffer.wrap(new byte[] {7, 4, 'p', 'i', 'n', 'g', 0}), got::add);
        // With no argument, call.arguments.toString() throws on null, so this reply is an error
        // envelope: a first byte of 1, then a value that decodes to "error".
        var error = (ByteBuffer) got.remove(2);
        var codec = StandardCodec.INSTANCE;
        assertEquals(List.of("25:640", MethodCodec.INSTANCE.encodeSuccessEnvelope("ping7"), 1, "error"),
                List.of(got.get(0), got.get(1), (int) error.get(), codec.decodeMessage(error.slice().limit(7))));

        got.clear();
        var hub = new callbacks.CallbackHub(got::add);
        // success reports null before the held value, and error reports the exception's simple
        // name followed by its toString.
        holder(new ArrayList<>(List.of("v")), hub).success();
        holder(null, hub).error(new IOException("x"));
        assertEquals(List.of(Arrays.asList(null, "v"), List.of("IOException", "java.io.IOException: x")), List.of(got.get(0), ((List<?>) got.get(1)).subList(0, 2)));

        var engineViews = new io.flutter.plugin.platform.r_2();
        var views = new io.flutter.plugin.platform.q_2(app);
        var factory = new io.flutter.plugins.googlemobileads.x0_2();
        var adView = new View(app);
        factory.views.put(3, () -> adView);
        views.a.b.put("ad", factory);
        var delegate = holder(engineViews, views);
        // The creation params encode 3, the ad factory's key for adView, and the created view gets
        // the requested right-to-left direction.
        delegate.create(new ViewRequest(5, "ad", View.LAYOUT_DIRECTION_RTL, codec.encodeMessage(3)));
        // The dispose of id 5, created through this holder, is recorded under views, while that of
        // the unknown id 6 is recorded under engineViews.
        delegate.dispose(5);
        delegate.dispose(6);
        assertEquals(List.of(adView, View.LAYOUT_DIRECTION_RTL, List.of("dispose(5)"), List.of("dispose(6)")),
                List.of(delegate.j(5), adView.getRawLayoutDirection(), views.q.requests, engineViews.w.requests));
        // An unknown view type, or a params key the factory has no view for, throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> delegate.create(new ViewRequest(7, "other", 0, null)));
        assertThrows(IllegalStateException.class, () -> delegate.create(new ViewRequest(8, "ad", 0, codec.encodeMessage(4))));

        got.clear();
        var playlist = new playback.MediaSourceHolder("uid");
        playlist.windowOffset = 2;
        playlist.activePeriods.add(new PeriodId("p", 5));
        var media = holder(playlist, new tj0(recorder(source.SourceEventListener.class), new util.HandlerWrapper(main)));
        var info = new source.LoadInfo(1, 0);
        var load = new xx1(1);
        // Window 1 plus the offset 2 is reported as 3, and the active period p is renamed with the
        // pair of the holder uid and p.
        media.onLoadStarted(1, new PeriodId("p", 5), info, load);
        // Period q is not active, so this error is dropped; the format change has no period and
        // passes through with window 0 shifted to 2, and all delivery waits for idle().
        media.onLoadError(1, new PeriodId("q", 9), info, load, new IOException(), false);
        media.onFormatChanged(0, null, load);
        assertTrue(got.isEmpty());
        idle();
        assertEquals(List.of("onLoadStarted" + List.of(3, new PeriodId(android.util.Pair.create("uid", "p"), 5), info, load),
                "onFormatChanged" + Arrays.asList(2, null, load)), got);
    }
}
