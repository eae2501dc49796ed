/*
 * Robolectric tests for TaskRunnable, a runnable that switches on an integer kind and acts on its
 * payload. run() builds one and runs it at once, while idle() and polling() drive and inspect the
 * main looper for kinds that post work. The tests walk the kinds in groups: activity finishing and
 * recreation, lifecycle events, user-state files, one-shot actions, billing and error hand-offs,
 * counters, timeouts, view and instance cleanup, player messages, audio reset, font loading and a
 * countdown latch. Most results go into the shared seen list, whose order is checked at the end.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.AdResponse;
import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import app.holder.PigeonApiRequest;
import com.google.android.gms.internal.ads.*;
import emoji.EmojiConfigLoader;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import player.*;
import session.SessionHolder;
import signals.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private static final Context CONTEXT = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private static void run(int kind, Object payload) {
        new TaskRunnable(kind, payload).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private static boolean polling() {
        // A zero next-task time means nothing is scheduled on the main looper, so a non-zero value
        // shows a poll is still queued.
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    @Test
    public void activityLifecycleUserStateMapsAndOneShotActions() throws Exception {
        var controller = Robolectric.buildActivity(Activity.class).setup();
        var first = controller.get();
        // While the activity is finishing, kind 0 leaves it alive; once the finishing flag is
        // reset, the same kind destroys it after the looper idles.
        first.finish();
        run(0, first);
        idle();
        assertFalse(first.isDestroyed());
        shadowOf(first).resetIsFinishing();
        run(0, first);
        idle();
        assertTrue(first.isDestroyed());

        var second = controller.get();
        List<?> callbacks = ReflectionHelpers.getField(CONTEXT, "mActivityLifecycleCallbacks");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 25 only for this one run. Kind 0 then registers a
        // RecreationCallbacks on the application, and that callback is gone again once the
        // activity is destroyed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        run(0, second);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertTrue(callbacks.get(callbacks.size() - 1) instanceof RecreationCallbacks);
        idle();
        assertTrue(second.isDestroyed() && callbacks.stream().noneMatch(c -> c instanceof RecreationCallbacks));

        var owner = new androidx.lifecycle.e0_2();
        // Two runs with b set to 1 and then to 0 are expected to record ON_PAUSE and then ON_STOP.
        owner.b = 1;
        owner.c = false;
        run(1, owner);
        owner.b = 0;
        run(1, owner);
        assertEquals("[ON_PAUSE, ON_STOP]", owner.f.events.toString());

        File dir = Files.createTempDirectory("meta").toFile();
        var store = new metadata.UserStateStore(new persistence.MetadataWriter(dir), "s1");
        store.setValue("u7");
        // Kind 2 writes the stored value as JSON to s1.user; after that file is deleted, a second
        // run does not create it again.
        run(2, store);
        File user = new File(dir, "s1.user");
        assertEquals("{\"userId\":\"u7\"}", Files.readString(user.toPath()));
        user.delete();
        run(2, store);
        assertFalse(user.exists());
        var map = new snapshot.SerializableMap(store, true);
        map.put("k", "v");
        // Kind 3 writes the map's entries as JSON to s1.internal-keys in the same directory.
        run(3, map);
        assertEquals("{\"k\":\"v\"}", Files.readString(new File(dir, "s1.internal-keys").toPath()));

        var action = new component.OneShotAction(() -> seen.add(4));
        run(4, action);
        // The second run of the same action adds nothing, so seen holds one entry.
        run(4, action);
        assertEquals(1, seen.size());
    }

    @Test
    public void handOffsSinksCountersStatesAndDeferredTasks() {
        var invoker = new component.PendingInvoker();
        invoker.add(() -> seen.add(5));
        run(5, invoker);
        // Kind 6 gets a lambda that adds to seen; the check below expects an IllegalStateException
        // at index 1.
        run(6, (callbacks.LambdaFunction) seen::add);
        var amazon = new com.revenuecat.purchases.amazon.AmazonBilling();
        amazon.connected = true;
        run(7, amazon);
        // Kind 8 throws its exception payload unchanged.
        assertThrows(ArithmeticException.class, () -> run(8, new ArithmeticException()));
        var store = new com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper();
        run(9, store);
        assertTrue(seen.get(1) instanceof IllegalStateException && !amazon.connected && store.connected);
        var sink = new pending.ResultSink();
        // Running through this two-argument constructor is expected to complete the sink.
        new TaskRunnable(sink, new pending.CompletionOwner() {}).run();
        assertTrue(sink.done);

        var counter = new counting.RefCounter(2, () -> seen.add(11));
        // A counter starting at 2 reaches zero on the second run and fires its action once, adding
        // 11. A counter already at 0 throws with the message -1.
        run(11, counter);
        run(11, counter);
        var below = new counting.RefCounter(0, () -> seen.add(-1));
        assertEquals("-1", assertThrows(IllegalStateException.class, () -> run(11, below)).getMessage());
        var states = List.of(new state.StateMachine(1), new state.StateMachine(5), new state.StateMachine(3));
        // One run each on machines starting at 1, 5 and 3 is expected to leave them at 1, 5 and 2.
        states.forEach(m -> run(12, m));
        assertEquals("152", "" + states.get(0).state + states.get(1).state + states.get(2).state);
        var executor = new executors.SerialExecutor(Runnable::run);
        run(13, new app.holder.DeferredTask(0, executor, (Runnable) () -> seen.add(13)));
        // The expected order is the invoker's 5, the exception, the counter's 11, then 13 from the
        // deferred task on the direct executor.
        assertEquals(List.of(5, seen.get(1), 11, 13), seen);
    }

    @Test
    public void timeoutsAreReportedOnceAndPollingStopsWhenDone() {
        Handler main = new Handler(Looper.getMainLooper());
        var callback = new LinkedCallback(new LinkedCallback((AdLoadListener) seen::add));
        // The tracker built with 1 reports a timeout right away, and its second run adds nothing.
        // The one built with Long.MAX_VALUE keeps a poll scheduled until its callback is taken.
        var expired = new adload.LoadTimeoutTracker(main, 1, 100, callback);
        run(14, expired);
        run(14, expired);
        var waiting = new adload.LoadTimeoutTracker(main, Long.MAX_VALUE, 100, callback);
        run(14, waiting);
        assertTrue(polling());
        // With the callback taken away, the next poll does not schedule itself again.
        waiting.takeCallback();
        idle();
        assertFalse(polling());

        var collector = new SignalCollector(main, 100);
        collector.pending.add(new PendingSignal(1, seen::add));
        collector.pending.add(new PendingSignal(Long.MAX_VALUE, seen::add));
        // Kind 20 reports the expired signal and keeps the other one pending, so a poll stays
        // scheduled; once the list is cleared, polling ends on the next idle.
        run(20, collector);
        assertTrue(collector.pending.size() == 1 && polling());
        collector.pending.clear();
        idle();
        assertFalse(polling());

        var log = new uz();
        var holder = new app.holder.PairHolder(null,
                new ads.controller.AdViewHost(CONTEXT, null, null, new ads.AdCallbackHolder(null, null), null, ads.SlotFixture.config("s", null), log, null));
        run(23, holder);
        // Two runs of kind 23 still record only one error in the log.
        run(23, holder);
        seen.add(log.errors.get(0).d);
        // Each recorded error is mapped to its value so the three timeout codes can be compared in
        // order.
        seen.replaceAll(error -> ((SessionHolder) error).value);
        assertEquals(List.of(AdResponse.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR,
                AdResponse.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT, AdResponse.AD_ACTIVITY_LAUNCHER_TIMEOUT), seen);
        assertEquals(1, log.errors.size());
    }

    @Test
    public void viewHandOffsInstanceCleanupSerialRunnerAndPlayerMessages() throws Exception {
        var views = new io.flutter.plugin.platform.r_2();
        run(15, views);
        var toolbar = new androidx.appcompat.widget.Toolbar();
        run(16, toolbar);
        var webView = new WebView(CONTEXT);
        run(17, webView);
        var child = new View(CONTEXT);
        new FrameLayout(CONTEXT).addView(child);
        run(18, new views.ViewRef(child));
        // Kinds 15 to 18 hand off view work: a finished frame, the shown overflow menu, the
        // destroyed WebView and the child detached from its parent.
        assertTrue(views.framesFinished == 1 && toolbar.overflowMenuShown && shadowOf(webView).wasDestroyCalled());
        assertNull(child.getParent());

        var messenger = new j.LocalMessenger();
        var codec = messaging.StandardCodec.INSTANCE;
        var registry = new InstanceRegistry(new InstanceRegistry.FinalizationListener(new InstanceManagerApi(messenger)));
        long id = registry.add(new Object());
        // The reply to a message sent before any handler is set decodes to a single null, which
        // becomes the first entry of seen.
        messenger.send(InstanceRegistry.REMOVE_STRONG_REFERENCE, codec.encodeMessage(List.of(id)), r -> seen.add(codec.decodeMessage(r)));
        messenger.setMessageHandler(InstanceRegistry.REMOVE_STRONG_REFERENCE, (message, reply) -> seen.add(codec.decodeMessage(message)));
        // Forcing GC and enqueuing a reference by hand lets kind 19 drain the reference queue and
        // send the removal message with id to the handler. The loop ends once no identifier is
        // left.
        new InstanceReference(new Object(), registry.referenceQueue).enqueue();
        for (int i = 0; i < 99 && !registry.identifiers.isEmpty(); i++) {
            System.gc();
            Thread.sleep(9);
            run(19, registry);
        }
        assertTrue(registry.identifiers.isEmpty() && registry.referencesById.isEmpty());
        // After stop(), draining a newly enqueued reference with kind 19 adds nothing to seen.
        registry.stop();
        registry.instancesById.get(registry.add(new Object())).enqueue();
        run(19, registry);

        var runner = new serial.SerialRunner(Runnable::run);
        // A task queued from inside a running task runs after it, even though the outer task
        // throws, so seen gets a and then b.
        assertThrows(IllegalStateException.class, () -> runner.execute(() -> {
            runner.execute(() -> seen.add("b"));
            seen.add("a");
            throw new IllegalStateException();
        }));
        var message = new QueuedMessage((type, content) -> seen.add(type + ":" + content), 7, "m");
        // The message passes through the main looper, ends both processed and delivered, and adds
        // 7:m.
        new PlaybackLoop().sendToTargetThread(message, new Handler(Looper.getMainLooper()));
        idle();
        assertTrue(message.processed && message.delivered);
        assertEquals(List.of(Collections.singletonList(null), List.of(id), "a", "b", "7:m"), seen);

        var failure = new DeliveryException("bad", null);
        var failing = new QueuedMessage((type, content) -> {
            throw failure;
        }, 1, null);
        // Kind 22 wraps the delivery failure in a RuntimeException, still marks the message
        // processed, and logs the failure under the ExoPlayerImplInternal tag.
        assertSame(failure, assertThrows(RuntimeException.class, () -> run(22, failing)).getCause());
        assertTrue(failing.processed);
        assertSame(failure, ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).throwable);
    }

    @Test
    public void playerAudioFontJobAndLatchTasks() {
        var collector = new analytics.EventCollector();
        collector.listeners.add(seen::add);
        run(24, collector);
        // Kind 24 notifies the one listener, releases the listener set and records an event time
        // under key 1028.
        assertTrue(seen.size() == 1 && collector.listeners.released && collector.eventTimes.containsKey(1028));

        var target = new audio.AudioTarget();
        var audio = new audio.SharedExecutor(new audio.SharedExecutor.Owner(target));
        // The threshold is 300000 ms: 299999 leaves the target alone, while 300000 sets
        // resetPending and zeroes the elapsed time.
        audio.elapsedMs = 299_999;
        run(25, audio);
        assertFalse(target.resetPending);
        audio.elapsedMs = 300_000;
        run(25, audio);
        assertTrue(target.resetPending && audio.elapsedMs == 0);

        var jni = new io.flutter.embedding.engine.FlutterJNI();
        run(26, new app.factory.EngineHolder(new v0_2(jni)));
        var future = new java.util.concurrent.CompletableFuture<Void>();
        run(27, new jobs.CancellableJob(future));
        run(27, null);
        // Kind 26 prefetches the engine's fonts once, and kind 27 cancels the job's future and
        // accepts a null payload without failing.
        assertTrue(jni.fontManagerPrefetches == 1 && future.isCancelled());

        // With the count at 2, the first run only lowers it, the second fires the action once, and
        // a third leaves the count at 0. A latch created at 0 ends with an IllegalStateException
        // instead of firing.
        var latch = new pw1(2, () -> seen.add(28));
        run(28, latch);
        assertEquals(1, seen.size());
        run(28, latch);
        run(28, latch);
        var over = new pw1(0, () -> seen.add(28));
        run(28, over);
        assertTrue(seen.size() == 2 && latch.k == 0 && over.m instanceof IllegalStateException);
    }

    /**
     * Test content provider for font lookups: query returns one row with file id 7 and the static
     * resultCode, and openFile serves the static font file read-only.
     */
    public static final class FontProvider extends ContentProvider {
        /**
         * Zero unless a test sets it; the emoji test sets 2 to make the fetch fail.
         */
        static int resultCode;
        static File font;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            var cursor = new MatrixCursor(new String[] {"file_id", "result_code"});
            cursor.addRow(new Object[] {7, resultCode});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void emojiFontIsLoadedOrFailedAndCleanedUp() throws Throwable {
        // An OpenType font with one table, "meta" at 28, whose one data map, "Emji", is "EMJ".
        byte[] font = HexFormat.of().parseHex("000100000001000000000000" + "6d657461000000000000001c0000001f"
                + "000000010000000000000000" + "00000001456d6a690000001c00000003454d4a");
        FontProvider.font = File.createTempFile("emoji", ".ttf");
        Files.write(FontProvider.font.toPath(), font);
        var provider = new ProviderInfo();
        provider.authority = "fonts.test";
        provider.packageName = "fonts.pkg";
        var pkg = new PackageInfo();
        pkg.packageName = "fonts.pkg";
        pkg.providers = new ProviderInfo[] {provider};
        pkg.signatures = new Signature[] {new Signature(new byte[] {1, 2})};
        // The package carries the provider and signature bytes 1, 2, matching the certificate list
        // given in the font request.
        shadowOf(CONTEXT.getPackageManager()).installPackage(pkg);
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        var loader = new EmojiConfigLoader(CONTEXT, new i0.FontRequest("fonts.test", "fonts.pkg", "emoji",
                List.of(List.of(new byte[] {1, 2})), null, null));
        var callback = new EmojiConfigLoader.LoaderCallback() {
            @Override public void onLoaded(PigeonApiRequest repo) { seen.add(repo); }
            @Override public void onFailed(Throwable error) { seen.add(error.getMessage()); }
        };
        // With a direct executor, a successful load calls onLoaded before load() returns and
        // clears the loader's callback.
        loader.load(callback, Runnable::run);
        var repo = (PigeonApiRequest) seen.get(0);
        assertEquals(ByteBuffer.wrap("EMJ".getBytes()), repo.metadata);
        assertTrue(repo.typeface != null && loader.loaderCallback == null);

        FontProvider.resultCode = 2;
        loader.load(callback, Runnable::run);
        assertNull(loader.loaderCallback);
        // After result code 2, the load clears the callback and seen ends with the failure message
        // carrying that code once kind 29 has run on the loader.
        run(29, loader);
        assertEquals(List.of(repo, "fetchFonts result is not OK. (2)"), seen);
    }
}
