/*
 * A single class implements many unrelated callback and adapter interfaces, and each instance
 * serves one role. The constructor records kind and target, and each interface method casts target
 * to the type its role needs. Most methods ignore kind and rely on the instance having been built
 * with a matching target, so calling a method meant for another role ends in a ClassCastException.
 * Only get(), onActivityResult and toString switch on kind. Some constructors create target
 * themselves, as a list, a dv1 or a WeakReference, and one registers this with an
 * AppMeasurementSdk.
 */
package app.factory;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.LayoutInflater;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.dv1;
import com.google.android.gms.internal.ads.h91;
import com.google.android.gms.internal.ads.j81;
import com.google.android.gms.internal.ads.s80;
import com.google.android.gms.internal.measurement.jd;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import ea.MeasurementService;
import ea.MeasurementEventLogger;
import ea.MeasurementLog;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import l.MenuVisibilitySetter;

import iap.ResultAdapter;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import p8.PaidEventForwarder;

// Shared callback and adapter; kind selects the behaviour and target holds the wrapped object.
public class TaggedDelegate implements j81, AdViewParentApi, e.ActivityResultCallback, fd.ValueProvider, z7.NativeAdLoadedListener, MeasurementEventLogger, MenuVisibilitySetter, io.flutter.plugin.editing.a_2, y8.ObjectSerializer, kb.EngineFactory, k.MenuPresenterCallback, l0.ContentInfoCompat, billing.PurchaseUpdateListener, MediaViewListener, PAGRewardedAdInteractionListener {
    public static TaggedDelegate instance;
    /**
     * This field is not final. The (int, boolean) constructor leaves it null, and whatever is
     * stored here must have the runtime type that the called method casts it to.
     */
    public Object target;
    public final int kind;

    /**
     * A null or empty appId logs through owner.log.error and drops the event. If owner.log is null, the
     * event is dropped without a log.
     */
    @Override
    public void logEvent(String appId, Bundle params, String eventName) {
        MeasurementService owner = (MeasurementService) this.target;
        if (TextUtils.isEmpty(appId)) {
            MeasurementLog service = owner.log;
            if (service != null) {
                // MeasurementLog.checkCreated is applied to service.error before service.error is used.
                MeasurementLog.checkCreated(service.error);
                service.error.log("AppId not known when logging event", eventName);
                return;
            }
            return;
        }
        // A non-empty appId is not logged on the calling thread. Instead, a LogEventTask carrying
        // this, the ids and params is posted to owner's worker.
        owner.getWorker().post(new LogEventTask(this, appId, eventName, params, 12, false));
    }

    /**
     * Forwards the flag directly to the WebView settings boundary held in target.
     */
    public void setPaymentRequestEnabled2(boolean paymentRequestEnabled) {
        ((WebSettingsBoundaryInterface) this.target).setPaymentRequestEnabled(paymentRequestEnabled);
    }

    /**
     * Encodes obj as JSON using the encoder tables, fallback encoder and null-skipping flag of the
     * config in target. An IOException is swallowed, so the returned string holds whatever text
     * reached the StringWriter before the failure.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            nc.JsonEncoderConfig config = (nc.JsonEncoderConfig) this.target;
            nc.JsonValueWriter writer = new nc.JsonValueWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            writer.writeValue(obj);
            writer.flush();
            // writer.jsonWriter is flushed so buffered output reaches stringWriter before toString reads
            // it.
            writer.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public boolean onOpenSubMenu(k.MenuBuilder menu) {
        l.ActionMenuPresenter presenter = (l.ActionMenuPresenter) this.target;
        // When asked to open the presenter's own root menu, this returns false without consulting
        // the callback. Any other menu is treated as a submenu.
        if (menu != presenter.menu) {
            ((k.SubMenuBuilder) menu).item.getClass();
            k.MenuPresenterCallback callback = presenter.callback;
            // With no callback set, the submenu open is reported as not handled.
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    @Override
    public Object get() {
        // Kind 4 wraps the value held in f.FixedValueProvider; every other kind returns the package name of the
        // provided Context.
        switch (this.kind) {
            case 4:
                {
                    rc.b_2 value = (rc.b_2) ((f.FixedValueProvider) this.target).value;
                    // Each call wraps the same stored value in a new dd.l_2.
                    return new dd.l_2(value);
                }
            default:
                {
                    String packageName = ((Context) ((qe.ContextProvider) this.target).get()).getPackageName();
                    // A null package name is passed to a3.NullErrors.throwNullPointerException with that message. If it returns,
                    // null is still returned.
                    if (packageName == null) {
                        a3.NullErrors.throwNullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        packageName = null;
                    }
                    return packageName;
                }
        }
    }

    /**
     * The ContentInfoCompat accessors getClip, getFlags, getSource and getWrapped all read the
     * platform ContentInfo stored in target by the ContentInfo constructor.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void onPurchasesUpdated(billing.PaymentResult billingResult, List purchases) {
        // Converts the billing result and the purchase list into one message object. That object
        // is then sent to the Flutter side over the InAppPurchaseCallbackApi.onPurchasesUpdated
        // channel.
        iap.PurchasesResponse update = new iap.PurchasesResponse(f5.BillingTranslator.toBillingResult(billingResult), f5.BillingTranslator.toPurchaseList(purchases));
        le.PurchaseCallbackApi callbackApi = (le.PurchaseCallbackApi) this.target;
        sinks.ResultSink handler = new sinks.ResultSink(6);
        ResultAdapter reply = new ResultAdapter(handler, 0);
        // Throws NullPointerException if target is null, before any channel is created.
        callbackApi.getClass();
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated".concat("");
        // The channel uses callbackApi.a as its messenger and the codec held by
        // PurchaseCallbackApi.b. The reply is routed through ReplyForwarder into the ResultAdapter
        // and its ResultSink.
        new f5.BasicMessageChannel(callbackApi.a, channelName, (ae.IapMessageCodec) le.PurchaseCallbackApi.b.getValue(), null).send(q1.ListUtils.h(update), new iap.ReplyForwarder(reply, channelName, 0));
    }

    /**
     * Allocates target for the given kind. Kind 10 gets an ArrayList with initial capacity 16.
     * Kind 19 gets a dv1, which is the type setMenuVisible casts target to. Every other kind gets
     * a CopyOnWriteArrayList.
     */
    public TaggedDelegate(int kind) {
        Object copyOnWriteArrayList;
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = new ArrayList<Object>(16);
                break;
            case 19:
                this.target = new dv1(1);
                break;
            default:
                copyOnWriteArrayList = new CopyOnWriteArrayList();
                this.target = copyOnWriteArrayList;
                break;
        }
    }

    @Override
    public void onCloseMenu(k.MenuBuilder menu, boolean allMenusAreClosing) {
        // Only k.SubMenuBuilder menus get z.k().c(false). The callback is told about every menu.
        if (menu instanceof k.SubMenuBuilder) {
            ((k.SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        // The presenter's callback is told only after the root-menu close step, and it receives
        // the original menu and flag unchanged.
        k.MenuPresenterCallback callback = ((l.ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3:
                {
                    e.ActivityResult result = (e.ActivityResult) obj;
                    d1.FragmentManager manager = (d1.FragmentManager) this.target;
                    // pollLast removes the most recently recorded launch, so results are matched
                    // to launches last in, first out. If the queue is empty, the result is logged
                    // and dropped.
                    d1.LaunchedFragmentInfo launched = manager.launchedFragments.pollLast();
                    if (launched == null) {
                        Log.w("FragmentManager", "No Activities were started for result for " + this);
                    } else {
                        String who = launched.who;
                        int requestCode = launched.requestCode;
                        d1.Fragment fragment = manager.fragmentStore.r(who);
                        // A result for a fragment id that manager.fragmentStore no longer resolves is logged
                        // and dropped.
                        if (fragment == null) {
                            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                        } else {
                            fragment.onActivityResult(requestCode, result.resultCode, result.data);
                        }
                    }
                    break;
                }
            default:
                {
                    // Every kind other than 3 treats target as the billing proxy activity.
                    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                    e.ActivityResult result = (e.ActivityResult) obj;
                    Intent intent = result.data;
                    int responseCodeFromIntent = com.google.android.gms.internal.play_billing.s_2.e(intent, "ProxyBillingActivityV2").responseCode;
                    ResultReceiver resultReceiver = proxyBillingActivityV2.x;
                    if (resultReceiver != null) {
                        // The result Intent may be null. In that case the receiver is sent the
                        // response code with null extras.
                        resultReceiver.send(responseCodeFromIntent, intent == null ? null : intent.getExtras());
                    }
                    int resultCode = result.resultCode;
                    // -1 is Activity.RESULT_OK. A warning is logged unless the activity returned
                    // OK and the billing response code is 0. For example, resultCode 0 with
                    // responseCode 0 still logs, and so does resultCode -1 with responseCode 1.
                    if (resultCode != -1 || responseCodeFromIntent != 0) {
                        com.google.android.gms.internal.play_billing.s_2.h("ProxyBillingActivityV2",
                                "Alternative billing only dialog finished with resultCode " + resultCode
                                + " and billing's responseCode: " + responseCodeFromIntent);
                    }
                    // The proxy activity finishes on every path, and only after the receiver has
                    // been notified.
                    proxyBillingActivityV2.finish();
                    break;
                }
        }
    }

    @Override
    public void onNativeAdLoaded(at nativeAd) {
        // target holds only a weak reference to the Flutter ad, set by the j0_2 constructor. If
        // that ad has been collected, the loaded ad is ignored.
        Reference adRef = (WeakReference) this.target;
        if (adRef.get() != null) {
            io.flutter.plugins.googlemobileads.j0_2 flutterAd = (io.flutter.plugins.googlemobileads.j0_2) adRef.get();
            io.flutter.plugins.googlemobileads.a_2 adManager = flutterAd.b;
            je.TemplateStyle templateStyle = flutterAd.h;
            // Throws NullPointerException for a missing template style, before anything is
            // inflated.
            templateStyle.getClass();
            // The layout resource comes from templateStyle.templateType.a and is inflated without
            // a parent.
            TemplateView view = (TemplateView) ((LayoutInflater) flutterAd.j.getSystemService("layout_inflater"))
                    .inflate(templateStyle.templateType.a, null);
            // The local names run in the opposite order to the fields: firstTextStyle is the
            // call-to-action style and fourthTextStyle is the tertiary style.
            je.TemplateTextStyle fourthTextStyle = templateStyle.tertiaryTextStyle;
            je.TemplateTextStyle thirdTextStyle = templateStyle.secondaryTextStyle;
            je.TemplateTextStyle secondTextStyle = templateStyle.primaryTextStyle;
            je.TemplateTextStyle firstTextStyle = templateStyle.callToActionTextStyle;
            // Each of the four text styles fills its own group of t7.NativeTemplateStyle fields. A null style or
            // null member keeps that field's default.
            t7.NativeTemplateStyle styles = new t7.NativeTemplateStyle();
            ColorDrawable mainBackground = templateStyle.mainBackgroundColor;
            if (mainBackground != null) {
                styles.mainBackgroundColor = mainBackground;
            }
            if (firstTextStyle != null) {
                ColorDrawable background = firstTextStyle.backgroundColor;
                if (background != null) {
                    styles.callToActionBackgroundColor = background;
                }
                ColorDrawable color = firstTextStyle.textColor;
                if (color != null) {
                    // The style stores the text color as a ColorDrawable, but the template field
                    // takes a plain int color, so getColor() converts it.
                    styles.callToActionTypefaceColor = color.getColor();
                }
                je.TemplateFontStyle font = firstTextStyle.fontStyle;
                if (font != null) {
                    styles.callToActionTextTypeface = font.getTypeface();
                }
                if (firstTextStyle.getSize() != null) {
                    styles.callToActionTextSize = firstTextStyle.getSize();
                }
            }
            if (secondTextStyle != null) {
                ColorDrawable background = secondTextStyle.backgroundColor;
                if (background != null) {
                    styles.primaryTextBackgroundColor = background;
                }
                ColorDrawable color = secondTextStyle.textColor;
                if (color != null) {
                    styles.primaryTextTypefaceColor = color.getColor();
                }
                je.TemplateFontStyle font = secondTextStyle.fontStyle;
                if (font != null) {
                    styles.primaryTextTypeface = font.getTypeface();
                }
                if (secondTextStyle.getSize() != null) {
                    styles.primaryTextSize = secondTextStyle.getSize();
                }
            }
            if (thirdTextStyle != null) {
                ColorDrawable background = thirdTextStyle.backgroundColor;
                if (background != null) {
                    styles.secondaryTextBackgroundColor = background;
                }
                ColorDrawable color = thirdTextStyle.textColor;
                if (color != null) {
                    styles.secondaryTextTypefaceColor = color.getColor();
                }
                je.TemplateFontStyle font = thirdTextStyle.fontStyle;
                if (font != null) {
                    styles.secondaryTextTypeface = font.getTypeface();
                }
                if (thirdTextStyle.getSize() != null) {
                    styles.secondaryTextSize = thirdTextStyle.getSize();
                }
            }
            if (fourthTextStyle != null) {
                ColorDrawable background = fourthTextStyle.backgroundColor;
                if (background != null) {
                    styles.tertiaryTextBackgroundColor = background;
                }
                ColorDrawable color = fourthTextStyle.textColor;
                if (color != null) {
                    styles.tertiaryTextTypefaceColor = color.getColor();
                }
                je.TemplateFontStyle font = fourthTextStyle.fontStyle;
                if (font != null) {
                    styles.tertiaryTextTypeface = font.getTypeface();
                }
                if (fourthTextStyle.getSize() != null) {
                    styles.tertiaryTextSize = fourthTextStyle.getSize();
                }
            }
            // Styles are applied before the ad is bound. The view is stored on flutterAd before
            // setNativeAd runs.
            view.setStyles(styles);
            flutterAd.i = view;
            view.setNativeAd(nativeAd);
            f5.AdPaidEventListener paidListener = new f5.AdPaidEventListener(13, adManager, flutterAd);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Registers the paid-event forwarder on the ad's underlying a object. A
                // RemoteException is only logged, and loading continues to the manager call below.
                nativeAd.a.C2(new PaidEventForwarder(paidListener));
            } catch (RemoteException e) {
                t8.AdsLog.logError("Failed to setOnPaidEventListener", e);
            }
            // The manager is told about the loaded ad last, with flutterAd.a and the value from
            // nativeAd.g(), once the view is fully set up.
            adManager.j0(flutterAd.a, nativeAd.g());
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    public hc.Settings parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version makes getInt throw JSONException before any
        // transform is chosen.
        int version = json.getInt("settings_version");
        hc.SettingsJsonTransform transform;
        // Only version 3 gets the V3 transform. Any other version, such as 2 or 4, logs an error
        // and falls back to the default transform.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new ea.DefaultSettingsJsonTransform(13);
        } else {
            transform = new ea.SettingsV3JsonTransform(14);
        }
        // The JSON and the object in target are passed to whichever transform was picked, and its
        // result is returned unchanged.
        return transform.buildFromJson((x7.ClockAndNavigationHandler) this.target, json);
    }

    public void setMenuVisible(int value, boolean enabled) {
        dv1 tracker = (dv1) this.target;
        // Only an enabled call passes value on to the dv1 tracker's a method.
        if (enabled) {
            tracker.a(value);
            return;
        }
        tracker.getClass();
    }

    @Override
    public String toString() {
        // Kind 18, the ContentInfo wrapper, prints the wrapped ContentInfo inside
        // ContentInfoCompat{...}. All other kinds fall back to Object.toString.
        switch (this.kind) {
            case 18:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    // Tries each known security provider in turn and returns the first instance that can be created.
    @Override
    public Object getInstance() throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        // Providers that are not installed are skipped. The array order sets the preference, so
        // GmsCore_OpenSSL is tried before AndroidOpenSSL, which is tried before Conscrypt.
        for (int i = 0; i < 3; i++) {
            String name = providerNames[i];
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator it = providers.iterator();
        // Only the first failure is kept as the eventual cause. Exceptions from later providers
        // are discarded.
        Exception selfTestException = null;
        while (it.hasNext()) {
            try {
                // Returns the instance made with the first installed provider for which the
                // wrapped engine factory does not throw.
                return ((kb.EngineWrapper) this.target).getInstance((Provider) it.next());
            } catch (Exception e) {
                if (selfTestException == null) {
                    selfTestException = e;
                }
            }
        }
        // Reached either when none of the three providers is installed, in which case the cause is
        // null, or when every installed one failed, in which case the cause is the first failure.
        throw new GeneralSecurityException("No good Provider found.", selfTestException);
    }

    @Override
    public void onAdClicked() {
        // The rewarded-ad callbacks in this class (clicked, showed, dismissed and earned reward)
        // do nothing while the adapter has no rewardedAdCallback.
        v8.AdEventCallback callback = ((s7.PangleRewardedAd) this.target).rewardedAdCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void g(Object obj) {
        // Wraps the request result in a bx0 and hands it to the listener while holding the
        // listener's monitor. This keeps the delivery from interleaving with other code
        // synchronized on the same object.
        s80 listener = (s80) this.target;
        RequestResult result = (RequestResult) obj;
        synchronized (listener) {
            listener.A1(new bx0(17, result));
        }
    }

    public TaggedDelegate(int kind, boolean b) {
        // Leaves target null, so target must be assigned before any method that casts it is
        // called.
        this.kind = kind;
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    public TaggedDelegate(ContentInfo obj) {
        this.kind = 18;
        // Throws NullPointerException for a null ContentInfo, so every kind 18 instance built here
        // wraps a non-null object.
        obj.getClass();
        this.target = obj;
    }

    @Override
    public void onAdShowed() {
        s7.PangleRewardedAd adapter = (s7.PangleRewardedAd) this.target;
        v8.AdEventCallback callback = adapter.rewardedAdCallback;
        if (callback != null) {
            // Calls onAdOpened() then reportAdImpression() on the same callback, in that order.
            callback.onAdOpened();
            adapter.rewardedAdCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdDismissed() {
        v8.AdEventCallback callback = ((s7.PangleRewardedAd) this.target).rewardedAdCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Only video completion is forwarded to the native ad callback. The other
        // MediaViewListener events in this class have empty bodies.
        v8.NativeAdEventCallback callback = ((p7.MetaNativeAd) this.target).nativeAdCallback;
        if (callback != null) {
            callback.onVideoCompleted();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        v8.RewardedAdEventCallback callback = ((s7.PangleRewardedAd) this.target).rewardedAdCallback;
        if (callback != null) {
            callback.onUserEarnedReward();
        }
    }

    @Override
    public void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        // A failed reward is only logged at debug level under the Pangle adapter tag. The rewarded
        // callback is not notified.
        errors.AdError error = q7.PangleErrors.createPangleSdkError(errorCode, "Failed to reward user: " + errorMessage);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void i(Throwable error) {
        // The failure counterpart of g: only the error's message is forwarded, wrapped in an h91,
        // under the same lock. A null error throws NullPointerException before the lock is taken.
        String message = error.getMessage();
        s80 listener = (s80) this.target;
        synchronized (listener) {
            listener.A1(new h91(message, 6));
        }
    }

    public TaggedDelegate(jd source, m9.f_2 callback) {
        this.kind = 22;
        this.target = source;
    }

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(io.flutter.plugins.googlemobileads.j0_2 owner) {
        // Holding the ad weakly means this listener does not keep the Flutter ad alive.
        // onNativeAdLoaded checks the reference before using it.
        kind = 14;
        target = new WeakReference<>(owner);
    }

    public TaggedDelegate(AppMeasurementSdk sdk, f5.AnalyticsMessageListener owner) {
        // kind and target are assigned before registration, so an event delivered through the
        // forwarder during or after construction already finds them set.
        kind = 27;
        target = owner;
        sdk.a(new rb.MeasurementEventForwarder(1, this));
    }
}
