/*
 * Packs many small deferred jobs into one Runnable: the integer kind picks a branch of run(), and
 * the payload and argument fields carry that branch's two inputs, cast to the types it expects.
 * Branches cover ad loading and ads-settings initialization, billing timeout replies, API client
 * connection and sign-in results, flag update handling, image and view delivery, and renderer
 * surface messages. Kind 4 is different: the runnable becomes a worker for a SerialExecutor,
 * draining its queue through drainQueue, storing the task it is running in payload, and sharing
 * the executor's state and queue lock with other workers; toString reports that progress.
 */
package app.tasks2;

import app.factory.TaggedDelegate;

import channel.PluginChannel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import controller.ImageCallback;

import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.jd;
import com.google.android.gms.internal.measurement.mc_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.qc_2;
import com.google.android.gms.internal.measurement.tc_2;
import com.google.android.gms.internal.measurement.uc_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.u_2;

import executors.SerialExecutor;

import io.flutter.plugins.googlemobileads.v0_2;

import billing.BillingObserver;
import billing.BillingConnection;
import billing.BillingResults;
import billing.BillingCallback;
import billing.DetailsListener;
import billing.PaymentResult;
import billing.PurchaseUpdateListener;
import billing.BillingListener;
import billing.QueryOutcome;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import banner.BannerView;

import apiclient.ApiClientHolder;
import apiclient.ApiKey;
import apiclient.ApiManager;
import apiclient.SignInHelper;
import apiclient.ValueHolder;

import apiinternal.AccessorProxy;
import apiinternal.AccessorStub;
import apiinternal.AccountAccessor;
import apiinternal.AccountResolution;
import apiinternal.ApiClient;
import apiinternal.BaseClient;
import apiinternal.Checks;

import adsclient.AdFlags;
import adsclient.AdOverlay;
import adsclient.AdsSettings;
import adsclient.FormatPreloader;
import adsclient.InitTask;
import adsclient.InternalRequest;
import adsclient.RequestConfigParcel;
import adsclient.RequestParcels;
import adsclient.SettingsService;

import jobs.Dispatcher;
import jobs.Job;

import ads.AdKind;
import ads.AdRequestBase;
import ads.AdRequestLoader;
import ads.AdViewBase;
import ads.RequestConfig;

import adsutil.AdExecutors;
import adsutil.AdLog;

import admanager.ManagerAdRequest;
import admanager.ManagerAdView;

import viewhost.ViewHost;

import common.ConnectionStatus;

import signin.SignInResponse;

import bridge.ActivityBridge;

import adsinternal.AdsRuntime;

import dynamic.ObjectHandle;
import dynamic.Wrappers;

import images.RemoteImageView;

import render.SurfaceRenderer;

import errors.Errors;
import functions.ValueConsumer;
import app.ui.CallbackAdapter;
import icons.IconLoader;
import session.SessionHolder;
import nativead.NativeAdHandle;

/**
 * A general Runnable task; kind tells its jobs apart
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the run() branch and whether toString gives worker text; kinds outside 0–28 fall to
     * the default surface-holder branch.
     */
    public final int kind;
    /**
     * Not final because the kind-4 worker overwrites it with the task it is currently running and
     * clears it afterwards; toString reads it to report that task.
     */
    public Object payload;
    /**
     * Second input of each branch; for kind 4 it is the SerialExecutor whose queue is drained.
     */
    public final Object argument;

    public TaskRunnable(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Same fields as the first constructor with argument and payload in swapped order; the boolean
     * is not read.
     */
    public TaskRunnable(Object argument, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Creates the kind-4 worker for one executor; payload starts null, so toString first reports
     * the executor state.
     */
    public TaskRunnable(SerialExecutor executor) {
        this.kind = 4;
        this.argument = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the typeface in argument to the delegate's target through b().
                TaggedDelegate delegate = (TaggedDelegate) this.payload;
                Typeface notoColorEmoji = (Typeface) this.argument;
                ((i3_2) delegate.target).b(notoColorEmoji);
                break;

            case 1:
                ValueConsumer adInfo = (ValueConsumer) this.payload;
                adInfo.accept(this.argument);
                break;

            case 2:
                AdRequestLoader loader = (AdRequestLoader) this.payload;
                InternalRequest request = (InternalRequest) this.argument;
                // The request is turned into a parcel with the loader's context before the remote
                // call; a RemoteException is only logged, so a failed load leaves no exception for
                // the caller.
                try {
                    loader.service.loadAd(RequestParcels.build(loader.context, request));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to load ad.", e);
                }
                break;

            case 3:
                AdRequestBase adRequest = (AdRequestBase) this.argument;
                AdViewBase adView = (AdViewBase) this.payload;
                // An IllegalStateException from the controller is passed, with the view's context
                // and the tag "BaseAdView.loadAd", to vt instead of being thrown.
                try {
                    adView.controller.load(adRequest.internal);
                } catch (IllegalStateException e2) {
                    vt.a(adView.getContext()).c("BaseAdView.loadAd", e2);
                }
                break;

            case 4:
                // drainQueue logs task exceptions itself, so only Errors reach here; resetting
                // state to 1 (IDLE) under the queue lock keeps later workers from seeing state 4
                // and returning without draining, then the Error is rethrown.
                try {
                    drainQueue();
                } catch (Error error) {
                    synchronized (((SerialExecutor) this.argument).queue) {
                        ((SerialExecutor) this.argument).state = 1;
                    }
                    throw error;
                }
                break;

            // Sends the map in payload over the plugin channel held by the argument as an
            // "onAdEvent" call, with no result callback.
            case 5:
                ((PluginChannel) ((io.flutter.plugins.googlemobileads.a_2) this.argument).c).invoke("onAdEvent", (HashMap) this.payload, null);
                break;

            case 6:
                Context context = (Context) this.payload;
                v0_2 listener = (v0_2) this.argument;
                final AdsSettings settings = AdsSettings.getInstance();
                final Object initLock = settings.initLock;
                // Only the first caller starts initialization: while it runs, further listeners
                // are added to the list and return at once; after it finishes, a listener is
                // answered immediately with the current status.
                synchronized (initLock) {
                    if (settings.initializing) {
                        settings.listeners.add(listener);
                        return;
                    }
                    if (settings.initialized) {
                        listener.a(settings.getStatus());
                        return;
                    }
                    settings.initializing = true;
                    settings.listeners.add(listener);
                }
                if (context == null) {
                    Errors.report("Context cannot be null.");
                    return;
                }
                final Object settingLock = settings.settingLock;
                // Connection, listener registration and request configuration share one try: a
                // RemoteException from any of them is logged and the method still goes on to the
                // initialization choice below.
                synchronized (settingLock) {
                    try {
                        settings.connect(context);
                        final SettingsService service = settings.service;
                        if (service != null) {
                            service.registerListener(new ue0(1, settings));
                            settings.service.setAdapterCreator(new br());
                        }
                        final RequestConfig config = settings.requestConfiguration;
                        // The configuration parcel is pushed only when a tag differs from -1; for
                        // example childTag -1 with underAgeTag 1 still sends it, and a failure
                        // here is only a warning.
                        if (config.childTag != -1 || config.underAgeTag != -1) {
                            final SettingsService configService = settings.service;
                            if (configService != null) {
                                try {
                                    configService.setRequestConfiguration(new RequestConfigParcel(config));
                                } catch (final RemoteException ex) {
                                    AdLog.warn("Unable to set request configuration parcel.", ex);
                                }
                            }
                        }
                    } catch (final RemoteException ex2) {
                        AdLog.error("MobileAdsSettingManager initialization failed", ex2);
                    }
                    bl.a(context);
                    // Both threaded paths need the bl.qc flag in the store as well as their own am
                    // switch: am.a sends InitTask mode 1 to the background executor, am.b sends
                    // mode 0 to the pool, and otherwise the SDK initializes synchronously on this
                    // thread.
                    if ((boolean) am.a.r() && (boolean) AdFlags.instance.store.get(bl.qc)) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.background.execute(new InitTask(settings, 1));
                    } else if ((boolean) am.b.r() && (boolean) AdFlags.instance.store.get(bl.qc)) {
                        AdExecutors.pool.execute(new InitTask(settings, 0));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        settings.initializeSdk();
                    }
                    // Preloaders for the three formats are created whichever path was taken, still
                    // under settingLock.
                    settings.interstitialPreloader = new FormatPreloader(context, AdKind.INTERSTITIAL);
                    settings.rewardedPreloader = new FormatPreloader(context, AdKind.REWARDED);
                    settings.appOpenPreloader = new FormatPreloader(context, AdKind.APP_OPEN_AD);
                }
                break;

            // Kinds 7, 11 and 12 answer a call through the CallbackAdapter with the timed-out
            // result and the code 24, each through a different BillingConnection method.
            case 7:
                ((BillingConnection) this.payload).completeWithError((CallbackAdapter) this.argument, BillingResults.timedOut, 24, null);
                break;

            case 8:
                BillingConnection ackClient = (BillingConnection) this.payload;
                BillingObserver acknowledgeListener = (BillingObserver) this.argument;
                PaymentResult ackResult = BillingResults.timedOut;
                // Logs the failure with code 24 and operation code 3 before handing the same
                // timed-out result to the listener; kinds 10, 14 and 15 follow this pattern with
                // operation codes 13, 7 and 9.
                ackClient.logFailure(24, 3, ackResult);
                acknowledgeListener.onBillingResult(ackResult);
                break;

            case 9:
                BillingConnection purchaseClient = (BillingConnection) this.payload;
                PaymentResult result3 = (PaymentResult) this.argument;
                // Without a listener in broadcasts.c the result is dropped after a log line;
                // otherwise it is delivered with a null purchase list.
                if (purchaseClient.broadcasts.c != null) {
                    ((PurchaseUpdateListener) purchaseClient.broadcasts.c).onPurchasesUpdated(result3, null);
                } else {
                    s_2.h("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;

            case 10:
                BillingConnection consumeClient = (BillingConnection) this.payload;
                BillingCallback consumeListener = (BillingCallback) this.argument;
                PaymentResult consumeResult = BillingResults.timedOut;
                consumeClient.logFailure(24, 13, consumeResult);
                consumeListener.onConsumeResponse(consumeResult, null);
                break;

            case 11:
                ((BillingConnection) this.payload).finishWithError((CallbackAdapter) this.argument, BillingResults.timedOut, 24, null);
                break;

            case 12:
                ((BillingConnection) this.payload).failWithError((CallbackAdapter) this.argument, BillingResults.timedOut, 24, null);
                break;

            case 13:
                Future future = (Future) this.payload;
                // Acts as a watchdog: if the task already finished or was cancelled nothing
                // happens, so the fallback runnable only runs when this cancel, with interruption,
                // cut the task off.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable timeoutRunnable = (Runnable) this.argument;
                    future.cancel(true);
                    s_2.h("BillingClient", "Async task is taking too long, cancel it!");
                    if (timeoutRunnable != null) {
                        timeoutRunnable.run();
                    }
                }
                break;

            case 14:
                BillingConnection detailsClient = (BillingConnection) this.payload;
                DetailsListener detailsListener = (DetailsListener) this.argument;
                PaymentResult detailsResult = BillingResults.timedOut;
                detailsClient.logFailure(24, 7, detailsResult);
                o_2 detailsListHolder = com.google.android.gms.internal.play_billing.q_2.b;
                u_2 emptyDetails = u_2.e;
                // The listener gets the same u_2.e value for both parts of the outcome.
                detailsListener.onDetails(detailsResult, new QueryOutcome(emptyDetails, emptyDetails));
                break;

            case 15:
                BillingConnection purchasesClient = (BillingConnection) this.payload;
                BillingListener purchasesListener = (BillingListener) this.argument;
                PaymentResult purchasesResult = BillingResults.timedOut;
                purchasesClient.logFailure(24, 9, purchasesResult);
                o_2 purchasesListHolder = com.google.android.gms.internal.play_billing.q_2.b;
                purchasesListener.onPurchasesUpdated(purchasesResult, u_2.e);
                break;

            case 16:
                ManagerAdView managerAdView = (ManagerAdView) this.payload;
                ManagerAdRequest managerRequest = (ManagerAdRequest) this.argument;
                try {
                    // Same as kind 3 for a manager ad view, reporting under
                    // "AdManagerAdView.loadAd".
                    managerAdView.controller.load(managerRequest.internal);
                } catch (IllegalStateException e) {
                    vt.a(managerAdView.getContext()).c("AdManagerAdView.loadAd", e);
                }
                break;

            case 17:
                ((ViewHost) this.argument).root.addView((View) this.payload);
                break;

            case 18:
                ConnectionStatus connectionStatus = (ConnectionStatus) this.payload;
                q0_2 connection = (q0_2) this.argument;
                ApiManager manager = (ApiManager) connection.f;
                ApiClient client = (ApiClient) connection.a;
                // A result for a key with no registered client holder is ignored.
                ApiClientHolder holder = manager.clients.get((ApiKey) connection.c);
                if (holder != null) {
                    // Status code 0 means success; any other code is forwarded unchanged to the
                    // holder's failure handler.
                    if (connectionStatus.code == 0) {
                        connection.b = true;
                        // For a client that requires sign-in, the remote service is requested only
                        // once an accessor has been stored in d, paired with the set stored in e;
                        // kind 20 can store them.
                        if (client.requiresSignIn()) {
                            if (connection.b) {
                                AccountAccessor accessor = (AccountAccessor) connection.d;
                                if (accessor != null) {
                                    ((BaseClient) client).getRemoteService(accessor, (Set) connection.e);
                                }
                            }
                        } else {
                            // Otherwise the service is requested without an accessor; a
                            // SecurityException disconnects the client and reports a failure with
                            // status code 10.
                            try {
                                Set set;
                                if (client.requiresSignIn()) {
                                    set = client.scopes;
                                } else {
                                    set = Collections.EMPTY_SET;
                                }
                                ((BaseClient) client).getRemoteService(null, set);
                            } catch (SecurityException e2) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e2);
                                ((BaseClient) client).disconnect("Failed to get service from broker.");
                                holder.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                            }
                        }
                    } else {
                        holder.onConnectionFailed(connectionStatus, null);
                    }
                }
                break;

            case 19:
                ValueHolder resultHolder = (ValueHolder) this.payload;
                o5_2 serialized = (o5_2) this.argument;
                f5_2 listenerHub = (f5_2) resultHolder.value;
                if (listenerHub != null) {
                    serialized.getClass();
                    uc_2 update;
                    // A payload that fails to parse ends the task silently, before any subscriber
                    // is visited.
                    try {
                        byte[] bytes = (byte[]) serialized.b;
                        x0_2 registry = x0_2.a;
                        int marker = n0_2.a;
                        update = uc_2.u(bytes, x0_2.b);
                    } catch (q1_2 parseError) {
                        listenerHub.getClass();
                        return;
                    }
                    // notified makes listenerHub.b.a() run at most once per update, however many
                    // subscribers report a change.
                    boolean notified = false;
                    for (qc_2 subscriber : listenerHub.c.f) {
                        Collection names = update.t();
                        subscriber.getClass();
                        o5_2 registryMap = tc_2.i;
                        registryMap.getClass();
                        boolean changed = false;
                        // For every name of the update found in the shared tc_2.i map, an entry
                        // whose e is false counts as a change; otherwise its cached jd value may
                        // be cleared and no change is counted. Example: names {p, q} where p's
                        // entry has e false gives changed true, so b.a() is called if it has not
                        // been yet.
                        if (names != null && !names.isEmpty()) {
                            for (String name : (Collection<String>) names) {
                                mc_2 entry = (mc_2) ((ConcurrentHashMap) registryMap.b).get(name);
                                if (entry != null) {
                                    tc_2 flag = entry.a;
                                    boolean needsRefresh;
                                    if (!flag.e) {
                                        needsRefresh = true;
                                    } else {
                                        jd cached = flag.a;
                                        // The condition is checked once without a lock and again
                                        // inside synchronized(flag), so when threads race only one
                                        // clears a and increments the counter in g.b.
                                        if (cached != null && (cached.a
                                                || ((androidx.recyclerview.widget.n0_2) cached.e).a == 3
                                                || flag.h.v())) {
                                            synchronized (flag) {
                                                jd current = flag.a;
                                                if (current != null && (current.a
                                                        || ((androidx.recyclerview.widget.n0_2) current.e).a == 3
                                                        || flag.h.v())) {
                                                    flag.a = null;
                                                    ((AtomicInteger) flag.g.b).incrementAndGet();
                                                }
                                            }
                                        }
                                        needsRefresh = false;
                                    }
                                    changed |= needsRefresh;
                                }
                            }
                        }
                        if (changed && !notified) {
                            listenerHub.b.a();
                            notified = true;
                        }
                    }
                }
                break;

            case 20:
                SignInHelper helper = (SignInHelper) this.argument;
                SignInResponse response = (SignInResponse) this.payload;
                ConnectionStatus responseStatus = response.status;
                // Both the response status and the resolution status must have code 0 before an
                // accessor is built.
                if (responseStatus.code == 0) {
                    AccountResolution resolution = response.resolution;
                    Checks.notNull(resolution);
                    ConnectionStatus resolutionStatus = resolution.status;
                    if (resolutionStatus.code == 0) {
                        q0_2 signInConnection = helper.connection;
                        final IBinder binder = resolution.accessor;
                        AccountAccessor accountAccessor;
                        // A null binder gives no accessor; an in-process binder yields its local
                        // interface, and a remote one is wrapped in an AccessorProxy.
                        if (binder == null) {
                            accountAccessor = null;
                        } else {
                            int stubMarker = AccessorStub.marker;
                            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accountAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accountAccessor = new AccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
                            }
                        }
                        Set scopes = helper.scopes;
                        signInConnection.getClass();
                        // With a missing accessor or scope set the connection is failed with
                        // status code 4; otherwise both are stored and the service is requested at
                        // once if b is already set, or later by kind 18.
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInConnection.c(new ConnectionStatus(4, null, null));
                        }
                        else {
                            signInConnection.d = accountAccessor;
                            signInConnection.e = scopes;
                            if (signInConnection.b) {
                                ((BaseClient) signInConnection.a).getRemoteService(accountAccessor, scopes);
                            }
                        }
                    } else {
                        // On a resolution failure the status is passed on and the client closed
                        // here, and the early return skips the close below so it happens once.
                        final String value = String.valueOf(resolutionStatus);
                        Exception failure = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(value), failure);
                        helper.connection.c(resolutionStatus);
                        helper.client.close();
                        return;
                    }
                } else {
                    helper.connection.c(responseStatus);
                }
                // Every other path closes the sign-in client after reporting.
                helper.client.close();
                break;

            case 21:
                ActivityBridge activityBridge = (ActivityBridge) this.argument;
                Bundle bundle = (Bundle) this.payload;
                activityBridge.state.restore(bundle);
                break;

            case 22:
                md0 requestTracker = (md0) this.payload;
                // The elapsed time is elapsedRealtime() minus startTime, so startTime must come
                // from the same clock; started at 1000 and run at 1250, it records 250 under
                // "cld_r".
                Long startTime = (Long) this.argument;
                AdsRuntime.instance.clock.getClass();
                androidx.recyclerview.widget.b_2.W(requestTracker, "cld_r", SystemClock.elapsedRealtime() - startTime);
                break;

            case 23:
                // Kinds 23 and 24 give a callback its session: 23 takes it from field b of the
                // argument, 24 uses the argument itself.
                ImageCallback sessionCallback = (ImageCallback) this.payload;
                sessionCallback.onSession((SessionHolder) ((cf_2) this.argument).b);
                break;

            case 24:
                ImageCallback holderCallback = (ImageCallback) this.payload;
                holderCallback.onSession((SessionHolder) this.argument);
                break;

            case 25:
                ImageCallback bitmapCallback = (ImageCallback) this.payload;
                Bitmap bitmap = (Bitmap) this.argument;
                // The callback's own kind decides where the bitmap goes: 0 a native ad, 1 an icon
                // loader, 2 a new image view in the banner, anything else a RemoteImageView.
                switch (bitmapCallback.kind) {
                    case 0:
                        NativeAdHandle nativeAdHandle = (NativeAdHandle) bitmapCallback.target;
                        nativeAdHandle.onImageLoaded(bitmap);
                        break;

                    case 1:
                        IconLoader iconLoader = (IconLoader) bitmapCallback.target;
                        iconLoader.onImageLoaded(bitmap);
                        break;

                    case 2:
                        BannerView banner = (BannerView) bitmapCallback.target;
                        // A fresh ImageView is made for each bitmap and added with the layout's
                        // params before the banner timer is restarted with -1.
                        banner.imageView = new ImageView(banner.context);
                        banner.imageView.setImageBitmap(bitmap);
                        banner.layout.addView(banner.imageView, banner.layout.layoutParams);
                        banner.timer.restart(-1L);
                        break;

                    default:
                        RemoteImageView remoteImageView = (RemoteImageView) bitmapCallback.target;
                        remoteImageView.setImageBitmap(bitmap);
                        break;
                }
                break;

            case 26:
                AdOverlay overlay = (AdOverlay) this.payload;
                ObjectHandle handle = (ObjectHandle) this.argument;
                // The handle is unwrapped to the View it carries before it is added to the overlay
                // container.
                overlay.container.addView((View) Wrappers.unwrap(handle));
                break;

            case 27:
                Dispatcher dispatcher = (Dispatcher) this.argument;
                Job job = (Job) this.payload;
                dispatcher.dispatch(job);
                break;

            case 28:
                SurfaceRenderer textureRenderer = (SurfaceRenderer) this.argument;
                // The renderer thread is ensured before its handler is read; if the handler is
                // still null the SurfaceTexture message with what 111 is dropped.
                SurfaceRenderer.ensureThread(textureRenderer);
                if (SurfaceRenderer.handler(textureRenderer) != null) {
                    SurfaceRenderer.handler(textureRenderer).obtainMessage(111, (SurfaceTexture) this.payload).sendToTarget();
                }
                break;

            default:
                // Also catches every kind not listed above, treating payload as a SurfaceHolder
                // and posting it with what 110 under the same handler check.
                SurfaceRenderer holderRenderer = (SurfaceRenderer) this.argument;
                SurfaceRenderer.ensureThread(holderRenderer);
                if (SurfaceRenderer.handler(holderRenderer) != null) {
                    SurfaceRenderer.handler(holderRenderer).obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
                }
                break;
        }
    }

    @Override
    public String toString() {
        // Only kind 4 has its own text: the running task if any, else the executor state mapped 1
        // IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING and anything else "null"; state 3 gives
        // "SequentialExecutorWorker{state=QUEUED}".
        switch (this.kind) {
            case 4:
                String str;
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    str = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    int state = ((SerialExecutor) this.argument).state;
                    String stateName;
                    if (state == 1) {
                        stateName = "IDLE";
                    } else if (state == 2) {
                        stateName = "QUEUING";
                    } else if (state == 3) {
                        stateName = "QUEUED";
                    } else if (state != 4) {
                        stateName = "null";
                    } else {
                        stateName = "RUNNING";
                    }
                    str = "SequentialExecutorWorker{state=" + stateName + "}";
                }
                return str;
        }
        return super.toString();
    }

    /**
     * Runs queued tasks one at a time until the queue is empty, claiming the executor for this
     * worker before the first task.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                final ArrayDeque queue = ((SerialExecutor) this.argument).queue;
                synchronized (queue) {
                    // The first pass claims the executor: runCount is bumped and state set to 4 so
                    // other drains back off.
                    if (!hasSetRunning) {
                        final SerialExecutor executor = (SerialExecutor) this.argument;
                        if (executor.state == 4) {
                            // Another worker thread is already processing the queue
                            return;
                        }
                        ++executor.runCount;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    // Polling and the switch back to state 1 on an empty queue happen under the
                    // same lock, so code taking that lock sees either a running worker or an idle
                    // one.
                    payload = (Runnable) ((SerialExecutor) this.argument).queue.poll();
                    if (payload == null) {
                        ((SerialExecutor) this.argument).state = 1;
                        return;
                    }
                }
                // Clearing the interrupt flag before each task keeps one task's interrupt from
                // reaching the next; the flags are ORed and restored in the finally on exit.
                interrupted |= Thread.interrupted();
                // The task runs outside the lock so the queue can be added to meanwhile; an
                // Exception is logged at SEVERE and the loop goes on, while an Error leaves to
                // run(), and payload is cleared either way.
                try {
                    ((Runnable) payload).run();
                }
                catch (final Exception ex) {
                    SerialExecutor.logger.get().log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, ex);
                }
                finally {
                    payload = null;
                }
            }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
