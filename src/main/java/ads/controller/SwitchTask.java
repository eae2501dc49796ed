/*
 * Holds several deferred actions in one Runnable. The kind fixed at construction picks the branch
 * that run takes, and the five Object fields are cast to that branch's argument types, so the
 * caller must match them in order and type. The branches report an ad load failure and queue an
 * event for it, pass values to a static helper, relay a finished or cancelled future, forward
 * WebView login and HTTP auth requests over a message channel, release an audio track while
 * counting down a shared executor, and run a block inside an optional trace section that records
 * the outcome.
 */
package ads.controller;

import ads.AdResponse;
import ads.mediation.AdEventMonitor;
import ads.mediation.AdEventRelay;
import ads.mediation.AdListenerHolder;
import ads.mediation.DispatchingListener;
import ads.mediation.FiveNativeAdLoader;
import ads.mediation.LineInterstitialAd;
import app.factory.CacheMaps;
import app.holder.AdBridge;
import app.holder.PigeonApiRequest;
import app.ui.CallbackAdapter;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Trace;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import tracing.TraceUtil;
import callbacks.PigeonCallbackWrapper;
import com.google.android.gms.internal.ads.ij0;
import com.google.common.util.concurrent.ListenableFuture;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;
import adinfo.AdHandlerKey;
import functions.BooleanSupplier;
import errors.AdError;
import concurrent.FutureValueHolder;
import concurrent.FutureWriter;
import concurrent.PendingFuture;
import concurrent.ResultFuture;
import concurrent.TaskState;
import request.AdRequest;
import model.PaymentConfig;
import billing.PaymentResult;
import resources.ResourceReleaser;
import app.holder.DeferredTask;
import webview.InstanceManagerHolder;
import webview.InstanceRegistry;
import webview.PigeonCallback;
import webview.PigeonError;
import webview.WebViewInstance;
import errorcodes.ErrorCodes;
import codec.CodecUtils;
import playback.PlaybackHandle;
import audio.AudioReleaseInfo;
import audio.SharedExecutor;
import completion.ResultCompleter;
import operation.FailureValue;
import operation.ResultHolder;
import operation.SuccessValue;
import session.SessionHolder;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several deferred actions, selected by {@code kind}, on the captured arguments. */
public final class SwitchTask implements Runnable {
    /**
     * Selects the branch: 0 is the ad load error, 1 the static helper call, 2 the future relay, 3
     * the login request, 4 the HTTP auth request and 5 the audio release; any other value runs the
     * traced block.
     */
    public final int kind;

    /**
     * Arguments captured for the chosen branch; the default branch never reads first.
     */
    public final Object first, second, third, fourth, fifth;

    public SwitchTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdSdk adSdk = (AdSdk) this.first;
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.second;
                SessionHolder sessionHolder = (SessionHolder) this.third;
                AdHandlerKey adHandlerKey = (AdHandlerKey) this.fourth;
                AdRequest adRequest = (AdRequest) this.fifth;
                // The error code is read from the AdResponse held in the session holder, so that
                // holder's value must be an AdResponse.
                int errorCode = ((AdResponse) sessionHolder.value).errorCode;
                int adapterKind = callbackAdapter.kind;
                Object payload = callbackAdapter.payload;
                ij0 event;
                // Report the load error to the listener behind the adapter.
                switch (adapterKind) {
                    // The adapter's kind fixes the payload's type: 6 is an AdBridge, 7 a
                    // DispatchingListener and 8 an AdEventRelay whose payload is a
                    // LineInterstitialAd; any other kind is also read as an AdEventRelay, whose
                    // payload is an AdEventMonitor.
                    case 6:
                        AdBridge adBridge = (AdBridge) payload;
                        if (errorCode == 0) {
                            throw null;
                        }

                        // Each branch builds its AdError the same way, taking both the code and
                        // the message from ErrorCodes for the same errorCode, so every sink
                        // receives an equivalent error.
                        AdError bridgeError = new AdError(ErrorCodes.code(errorCode), ErrorCodes.message(errorCode), "com.five_corp.ad", null);
                        ((AdListenerHolder) adBridge.payload).errorSink.onFailure(bridgeError);
                        break;
                    case 7:
                        DispatchingListener dispatchingListener = (DispatchingListener) payload;
                        if (errorCode == 0) {
                            throw null;
                        }

                        AdError loaderError = new AdError(ErrorCodes.code(errorCode), ErrorCodes.message(errorCode), "com.five_corp.ad", null);
                        ((FiveNativeAdLoader) dispatchingListener.payload).errorSink.onFailure(loaderError);
                        break;
                    case 8:
                        AdEventRelay adEventRelay = (AdEventRelay) payload;
                        if (errorCode == 0) {
                            throw null;
                        }

                        AdError interstitialError = new AdError(ErrorCodes.code(errorCode), ErrorCodes.message(errorCode), "com.five_corp.ad", null);
                        ((LineInterstitialAd) adEventRelay.payload).errorSink.onFailure(interstitialError);
                        break;
                    default:
                        AdEventRelay monitorRelay = (AdEventRelay) payload;
                        if (errorCode == 0) {
                            throw null;
                        } else {
                            AdError monitorError = new AdError(ErrorCodes.code(errorCode), ErrorCodes.message(errorCode), "com.five_corp.ad", null);
                            ((AdEventMonitor) monitorRelay.payload).errorSink.onFailure(monitorError);
                        }
                }

                // The event is queued only after the sink call returns, so a sink that throws
                // leaves no event queued. Each event takes a fresh number from adSdk.sequence and
                // carries the same handler key, request and session holder.
                int sequenceId = adSdk.sequence.next();
                event = new ij0(adHandlerKey, adRequest, sessionHolder, new androidx.datastore.preferences.protobuf.j_2(1, 1, 1, sequenceId), 0L, null, null);
                adSdk.eventQueue.enqueue(event);
                break;
            }
            case 1:
                // Passes the five captured values, in order, to the static helper; the branch does
                // nothing else.
                PurchasesOrchestrator$Companion$canMakePayments$2$1.a((AtomicBoolean) this.first, (PaymentResult) this.second, (Callback) this.third, (PaymentConfig) this.fourth, (List) this.fifth);
                break;
            case 2: {
                ResultFuture task = (PendingFuture) this.first;
                ResultFuture output = (FutureWriter) this.second;
                ListenableFuture taskFuture = (ListenableFuture) this.third;
                Future outputFuture = (ListenableFuture) this.fourth;
                AtomicReference runState = (FutureValueHolder) this.fifth;
                // Forward a finished task's result; cancel a task that never ran once the output is cancelled.
                if (task.isDone()) {
                    // Only a finished task is relayed; if the task is still pending and the output
                    // is not cancelled, this run changes nothing.
                    output.completeFrom(taskFuture);
                } else if (outputFuture.isCancelled()) {
                    int holderCounter = FutureValueHolder.counter;
                    // compareAndSet succeeds only while the state is still NOT_RUN, so a task
                    // whose state has already moved on is not cancelled; cancel(false) does not
                    // interrupt a running thread.
                    if (runState.compareAndSet(TaskState.NOT_RUN, TaskState.CANCELLED)) {
                        task.cancel(false);
                    }
                }

                break;
            }
            case 3: {
                WebViewInstance webViewInstance = (WebViewInstance) this.first;
                WebView webView = (WebView) this.second;
                String realm = (String) this.third;
                String account = (String) this.fourth;
                String args = (String) this.fifth;
                InstanceManagerHolder instanceManagerHolder = webViewInstance.holder;
                // This wrapper is handed to the PigeonCallback that receives the channel's reply.
                PigeonCallbackWrapper pigeonCallbackWrapper = new PigeonCallbackWrapper(9);
                CacheMaps cacheMaps = instanceManagerHolder.cacheMaps;
                // A message is sent only for an instance registered in the cache maps' registry;
                // an unregistered instance produces no message.
                if (!((InstanceRegistry) cacheMaps.registry).contains(webViewInstance)) {
                    // The error is built but not delivered.
                    new PigeonError("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    MessageCodec codec = (MessageCodec) cacheMaps.codec;
                    BinaryMessenger messenger = cacheMaps.messenger();
                    // The arguments go out in a fixed order, instance, WebView, realm, account and
                    // then args, and the receiving side must decode them in that order.
                    new PigeonApiRequest(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", codec,
                            null).send(CodecUtils.wrapArgs(webViewInstance, webView, realm, account, args), new PigeonCallback(14, pigeonCallbackWrapper));
                }
                break;
            }
            case 4: {
                WebViewInstance authInstance = (WebViewInstance) this.first;
                WebView authWebView = (WebView) this.second;
                HttpAuthHandler authHandler = (HttpAuthHandler) this.third;
                String host = (String) this.fourth;
                String authRealm = (String) this.fifth;
                InstanceManagerHolder authHolder = authInstance.holder;
                PigeonCallbackWrapper authCallbackWrapper = new PigeonCallbackWrapper(9);
                CacheMaps authCacheMaps = authHolder.cacheMaps;
                // Uses the same registry check as the login branch, so an unregistered instance
                // sends nothing here either.
                if (!((InstanceRegistry) authCacheMaps.registry).contains(authInstance)) {
                    // The error is built but not delivered.
                    new PigeonError("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    MessageCodec authCodec = (MessageCodec) authCacheMaps.codec;
                    BinaryMessenger authMessenger = authCacheMaps.messenger();
                    // Follows the login branch's path, with instance, WebView, auth handler, host
                    // and realm as the ordered arguments.
                    new PigeonApiRequest(authMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest",
                            authCodec, null).send(CodecUtils.wrapArgs(authInstance, authWebView, authHandler, host, authRealm), new PigeonCallback(21, authCallbackWrapper));
                }
                break;
            }
            case 5: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                PlaybackHandle playbackHandle = (PlaybackHandle) this.second;
                Handler handler = (Handler) this.third;
                AudioReleaseInfo releaseInfo = (AudioReleaseInfo) this.fourth;
                ResourceReleaser releaser = (ResourceReleaser) this.fifth;
                // Release the track, then notify and shut the shared executor down when no release is pending.
                try {
                    // flush runs before release, and both stay inside try so the cleanup below
                    // still runs if either call throws.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The notification is posted only when there is a playback handle and the
                    // handler's looper thread is still alive, so nothing is queued on a looper
                    // whose thread has ended.
                    if (playbackHandle != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new DeferredTask(10, playbackHandle, releaseInfo));
                    }
                    // The releaser is marked released even when flushing or releasing failed.
                    releaser.markReleased();
                    synchronized (SharedExecutor.lock) {
                        // The lock makes the decrement and the shutdown a single step. For
                        // example, with two pending releases the first run leaves one and keeps
                        // the executor; the second reaches zero, shuts the executor down and
                        // leaves the field null.
                        if (--SharedExecutor.pendingReleases == 0) {
                            SharedExecutor.executor.shutdown();
                            SharedExecutor.executor = null;
                        }
                    }
                }
                break;
            }
            default: {
                String label = (String) this.second;
                BooleanSupplier block = (BooleanSupplier) this.third;
                androidx.lifecycle.a0_2 state = (androidx.lifecycle.a0_2) this.fourth;
                ResultCompleter completer = (ResultCompleter) this.fifth;
                // Tracing is checked once, so beginSection and endSection stay paired even if
                // tracing is switched while the block runs.
                boolean isTraceEnabled = TraceUtil.isEnabled();

                try {
                    if (isTraceEnabled) {
                        Trace.beginSection(TraceUtil.sectionName(label));
                    }

                    try {
                        // On success the same SUCCESS value goes to state.d first and then to the
                        // completer.
                        block.invoke();
                        SuccessValue success = ResultHolder.SUCCESS;
                        state.d(success);
                        completer.complete(success);
                    } catch (Throwable failure) {
                        state.d(new FailureValue(failure));
                        completer.fail(failure);
                    }
                } finally {
                    // endSection is in finally, so the section closes whether the block succeeded
                    // or failed.
                    if (isTraceEnabled) {
                        Trace.endSection();
                    }
                }
            }
        }
    }
}
