/*
 * Exercises SwitchTask, whose last constructor argument picks a branch and whose five other
 * arguments mean different things in each branch. Kinds 0, 1, 2, 3, 5 and 6 are covered: load
 * errors, a payment check, linking a future to its output, web view requests, audio track release
 * and a traced block. Each test runs the task through the helper and then checks seen, the objects
 * it passed in, or static state.
 */
package ads.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.mediation.*;
import android.media.*;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import app.ui.CallbackAdapter;
import audio.SharedExecutor;
import completion.ResultCompleter;
import concurrent.*;
import errors.AdError;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.SessionHolder;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds a fresh SwitchTask with the arguments in the order a to e and kind last, and runs it
     * on the calling thread.
     */
    private static void run(int kind, Object a, Object b, Object c, Object d, Object e) {
        new SwitchTask(a, b, c, d, e, kind).run();
    }

    @Test
    public void loadErrorGoesToTheAdaptersErrorSinkAndIsQueued() {
        var sink = new v8.AdCallback() {
            @Override public Object onSuccess(Object ad) { return null; }
            @Override public void onFailure(AdError error) { seen.add(error.code + " " + error.domain); }
        };
        var sdk = new AdSdk(new AdSdkContext(null, new AdSdkContext.Clock(), new com.google.android.gms.internal.ads.uz()));
        // The same SessionHolder is reused for both runs so the event queue can be checked by
        // identity.
        var timeout = new SessionHolder(ads.AdResponse.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT, null, null, 15);
        run(0, sdk, new CallbackAdapter(6, new app.holder.AdBridge(new AdListenerHolder("a", "s", null, null, sink, null))),
                timeout, null, null);
        // The second run goes through a different adapter and holder class, and both must reach
        // the same sink.
        run(0, sdk, new CallbackAdapter(9, new AdEventRelay(new AdEventMonitor("a", "s", null, null, sink, null))),
                timeout, null, null);
        // Both failures carry the code that ErrorCodes gives for 1 and the domain string, written
        // as code, a space, then domain.
        String error = errorcodes.ErrorCodes.code(1) + " com.five_corp.ad";
        assertEquals(List.of(error, error), seen);
        // The event at index 1 holds the SessionHolder itself, and the log has one error per run.
        assertSame(timeout, sdk.eventQueue.events.get(1).d);
        assertEquals(2, sdk.eventQueue.log.errors.size());
    }

    @Test
    public void paymentsCheckAndSequencerListener() throws Exception {
        // Kind 1 with a PaymentResult built from 0 and an empty string, and the type subs on both
        // the config and the list, answers the callback with true.
        run(1, new java.util.concurrent.atomic.AtomicBoolean(), new billing.PaymentResult(0, ""),
                (com.revenuecat.purchases.interfaces.Callback) seen::add, new model.PaymentConfig(Set.of("subs")),
                List.of("subs"));
        assertEquals(List.of(true), seen);

        var task = new PendingFuture<>(() -> "done");
        var output = new FutureWriter<String>();
        // The task is run first, so it is already done when kind 2 links it to output, and its
        // value is copied at once.
        task.run();
        run(2, task, output, task, output, new FutureValueHolder());
        assertEquals("done", output.get());

        var waiting = new PendingFuture<>(() -> "never");
        output = new FutureWriter<>();
        // output is cancelled up front. With the holder already STARTED the waiting task is left
        // alone, but with a fresh holder the task is cancelled and the holder is set to CANCELLED.
        output.cancel(false);
        var started = new FutureValueHolder();
        started.set(TaskState.STARTED);
        run(2, waiting, output, waiting, output, started);
        assertFalse(waiting.isDone());
        var notRun = new FutureValueHolder();
        run(2, waiting, output, waiting, output, notRun);
        assertTrue(waiting.isCancelled() && notRun.get() == TaskState.CANCELLED);
    }

    @Test
    public void webViewRequestsAreSentOnTheirChannelsOnlyForRegisteredInstances() {
        // The web view client sends through maps. The fake messenger records the last dotted part
        // of each channel name and the decoded arguments.
        var maps = new app.factory.CacheMaps();
        var registry = new InstanceRegistry(null);
        var codec = new ProxyApiCodec(registry);
        maps.registry = registry;
        maps.codec = codec;
        maps.binaryMessenger = new messaging.BinaryMessenger() {
            @Override public void setMessageHandler(String channel, messaging.MessageHandler handler) {}
            @Override public void send(String channel, ByteBuffer message, messages.BinaryReply reply) {
                seen.add(channel.substring(channel.lastIndexOf('.') + 1));
                seen.add(codec.decodeMessage(message));
            }
        };
        var client = new WebViewInstance(new InstanceManagerHolder(maps));
        var view = new WebView(RuntimeEnvironment.getApplication());
        // This run comes before client is in the registry, and the asserts show nothing was sent
        // for it.
        run(3, client, view, "realm", "acct", "args");
        registry.add(client);
        client.onReceivedLoginRequest(view, "realm", "acct", "args");
        // The null argument is sent as null, which is why the expected list is built with
        // Arrays.asList.
        client.onReceivedHttpAuthRequest(view, null, "127.0.0.1", "r2");
        // The records are checked only after the main looper has run its queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onReceivedLoginRequest", List.of(client, view, "realm", "acct", "args"),
                "onReceivedHttpAuthRequest", Arrays.asList(client, view, null, "127.0.0.1", "r2")), seen);
    }

    @Test
    public void audioTrackReleasedAndSharedExecutorShutAtTheLastRelease() {
        // Resets the shared executor's static state so acquire creates a new executor. The two
        // acquires match the two releases below.
        SharedExecutor.executor = null;
        SharedExecutor.pendingReleases = 0;
        var executor = SharedExecutor.acquire();
        SharedExecutor.acquire();
        var info = new audio.AudioReleaseInfo();
        for (int i = 0; i < 2; i++) {
            var track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM);
            var releaser = new resources.ResourceReleaser();
            // Each kind 5 run releases the track and the releaser at once. The executor is shut
            // down only on the second, last release.
            run(5, track, (playback.PlaybackHandle) seen::add, new Handler(Looper.getMainLooper()), info, releaser);
            assertTrue(track.getState() == AudioTrack.STATE_UNINITIALIZED && releaser.released);
            assertEquals(i == 1, executor.isShutdown());
        }
        // The playback handle gets info once per release on the main looper, and afterwards the
        // static executor is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(info, info), seen);
        assertNull(SharedExecutor.executor);
    }

    @Test
    public void tracedBlockRecordsSuccessOrFailure() throws Exception {
        var state = new androidx.lifecycle.a0_2();
        var ok = new ResultCompleter();
        // A supplier that returns true makes state hold SUCCESS, and the completer's future gets
        // that same object.
        run(6, null, "work", (functions.BooleanSupplier) () -> true, state, ok);
        assertSame(operation.ResultHolder.SUCCESS, state.value);
        assertSame(state.value, ok.future.get());

        var boom = new IllegalStateException();
        var failed = new ResultCompleter();
        // A supplier that throws leaves a FailureValue holding the same exception in state, and
        // the future fails with it as its cause.
        run(6, null, "work", (functions.BooleanSupplier) () -> {
            throw boom;
        }, state, failed);
        assertSame(boom, ((operation.FailureValue) state.value).throwable);
        assertSame(boom, assertThrows(ExecutionException.class, failed.future::get).getCause());
    }
}
