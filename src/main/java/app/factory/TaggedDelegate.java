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

import ea.e4_2;
import ea.k4_2;
import ea.n1_2;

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

import l.d1_2;

import le.o0_2;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import p8.u2_2;

// Shared callback and adapter; kind selects the behaviour and target holds the wrapped object.
public class TaggedDelegate implements j81, AdViewParentApi, e.b_2, fd.b_2, z7.b_2, k4_2, d1_2, io.flutter.plugin.editing.a_2, y8.b_2, kb.f_2, k.y, l0.e_2, j5.x_2, MediaViewListener, PAGRewardedAdInteractionListener {
    /**
     * Each method casts target to the type of its own role. Calling a method meant for another
     * kind throws ClassCastException.
     */
    public static TaggedDelegate instance;
    public Object target;
    public final int kind;

    /**
     * A null or empty appId logs through owner.l.f and drops the event. If owner.l is null, the
     * event is dropped without a log.
     */
    @Override
    public void c0(String appId, Bundle params, String eventName) {
        e4_2 owner = (e4_2) this.target;
        if (TextUtils.isEmpty(appId)) {
            n1_2 service = owner.l;
            if (service != null) {
                // n1_2.l is applied to service.f before service.f is used.
                n1_2.l(service.f);
                service.f.f("AppId not known when logging event", eventName);
                return;
            }
            return;
        }
        owner.d().y(new j0_2(this, appId, eventName, params, 12, false));
    }

    public void setPaymentRequestEnabled2(boolean paymentRequestEnabled) {
        ((WebSettingsBoundaryInterface) this.target).setPaymentRequestEnabled(paymentRequestEnabled);
    }

    /**
     * An IOException is swallowed. The result is whatever text was written before the failure,
     * possibly empty.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            nc.d_2 config = (nc.d_2) this.target;
            nc.e_2 writer = new nc.e_2(stringWriter, config.a, config.b, config.c, config.d);
            writer.h(obj);
            writer.j();
            // writer.b is flushed so buffered output reaches stringWriter before toString reads
            // it.
            writer.b.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public boolean e(k.m_2 menu) {
        l.i presenter = (l.i) this.target;
        // A call for presenter.c itself returns false and never reaches the callback.
        if (menu != presenter.c) {
            ((k.f0) menu).A.getClass();
            k.y callback = presenter.e;
            if (callback != null) {
                return callback.e(menu);
            }
        }
        return false;
    }

    @Override
    public Object get() {
        // Kind 4 wraps the value held in f.a_2; every other kind returns the package name of the
        // provided Context.
        switch (this.kind) {
            case 4:
                {
                    rc.b_2 value = (rc.b_2) ((f.a_2) this.target).a;
                    return new dd.l_2(value);
                }
            default:
                {
                    String packageName = ((Context) ((qe.a_2) this.target).get()).getPackageName();
                    // A null package name is passed to a3.e_2.B with that message. If B returns,
                    // null is still returned.
                    if (packageName == null) {
                        a3.e_2.B("Cannot return null from a non-@Nullable @Provides method");
                        packageName = null;
                    }
                    return packageName;
                }
        }
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void onPurchasesUpdated(billing.PaymentResult billingResult, List purchases) {
        le.g0_2 update = new le.g0_2(f5.f_2.E(billingResult), f5.f_2.G(purchases));
        le.g_2 callbackApi = (le.g_2) this.target;
        c.d0_2 handler = new c.d0_2(6);
        o0_2 reply = new o0_2(handler, 0);
        callbackApi.getClass();
        // concat("") leaves the name unchanged. The name must match the channel the other side of
        // the Flutter message channel listens on.
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated".concat("");
        new f5.n_2(callbackApi.a, channelName, (ae.l_2) le.g_2.b.getValue(), null).E(q1.d_2.h(update), new le.f_2(reply, channelName, 0));
    }

    public TaggedDelegate(int kind) {
        Object copyOnWriteArrayList;
        this.kind = kind;
        // Kinds 10 and 19 get their own targets. Every other kind starts with an empty
        // CopyOnWriteArrayList, so roles that receive no target still hold a list.
        switch (kind) {
            case 10:
                this.target = new l4.h_2(16);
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
    public void b(k.m_2 menu, boolean allMenusAreClosing) {
        // Only k.f0 menus get z.k().c(false). The callback is told about every menu.
        if (menu instanceof k.f0) {
            ((k.f0) menu).z.k().c(false);
        }
        k.y callback = ((l.i) this.target).e;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public int c() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 3:
                {
                    e.a_2 result = (e.a_2) obj;
                    d1.h0_2 manager = (d1.h0_2) this.target;
                    // pollLast takes the most recently launched request, so results are matched
                    // last-in-first-out. With an empty queue the result is logged and dropped.
                    d1.d0_2 launched = (d1.d0_2) manager.E.pollLast();
                    if (launched == null) {
                        Log.w("FragmentManager", "No Activities were started for result for " + this);
                    } else {
                        String who = launched.a;
                        int requestCode = launched.b;
                        d1.s_2 fragment = manager.c.r(who);
                        // A result for a fragment id that manager.c no longer resolves is logged
                        // and dropped.
                        if (fragment == null) {
                            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                        } else {
                            fragment.p(requestCode, result.a, result.b);
                        }
                    }
                    break;
                }
            default:
                {
                    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                    e.a_2 result = (e.a_2) obj;
                    Intent intent = result.b;
                    int responseCodeFromIntent = com.google.android.gms.internal.play_billing.s_2.e(intent, "ProxyBillingActivityV2").responseCode;
                    ResultReceiver resultReceiver = proxyBillingActivityV2.x;
                    if (resultReceiver != null) {
                        // A null intent sends null extras. The response code is still sent.
                        resultReceiver.send(responseCodeFromIntent, intent == null ? null : intent.getExtras());
                    }
                    int resultCode = result.a;
                    // -1 is Activity.RESULT_OK. Any other result code, or a nonzero billing
                    // response code, is logged.
                    if (resultCode != -1 || responseCodeFromIntent != 0) {
                        com.google.android.gms.internal.play_billing.s_2.h("ProxyBillingActivityV2",
                                "Alternative billing only dialog finished with resultCode " + resultCode
                                + " and billing's responseCode: " + responseCodeFromIntent);
                    }
                    // The proxy activity is finished on every path, including after a failure.
                    proxyBillingActivityV2.finish();
                    break;
                }
        }
    }

    @Override
    public void f(at nativeAd) {
        // target holds the ad weakly. Once the owner is collected, incoming native ads are
        // ignored.
        Reference adRef = (WeakReference) this.target;
        if (adRef.get() != null) {
            io.flutter.plugins.googlemobileads.j0_2 flutterAd = (io.flutter.plugins.googlemobileads.j0_2) adRef.get();
            io.flutter.plugins.googlemobileads.a_2 adManager = flutterAd.b;
            je.b_2 templateStyle = flutterAd.h;
            // getClass() throws NullPointerException if the template style is missing, before the
            // view is inflated.
            templateStyle.getClass();
            TemplateView view = (TemplateView) ((LayoutInflater) flutterAd.j.getSystemService("layout_inflater"))
                    .inflate(templateStyle.a.a, null);
            je.c_2 fourthTextStyle = templateStyle.f;
            je.c_2 thirdTextStyle = templateStyle.e;
            je.c_2 secondTextStyle = templateStyle.d;
            je.c_2 firstTextStyle = templateStyle.c;
            // Each of the four text styles fills its own group of t7.a_2 fields. A null style or
            // null member keeps that field's default.
            t7.a_2 styles = new t7.a_2();
            ColorDrawable mainBackground = templateStyle.b;
            if (mainBackground != null) {
                styles.q = mainBackground;
            }
            if (firstTextStyle != null) {
                ColorDrawable background = firstTextStyle.b;
                if (background != null) {
                    styles.d = background;
                }
                ColorDrawable color = firstTextStyle.a;
                if (color != null) {
                    styles.c = color.getColor();
                }
                je.a_2 font = firstTextStyle.c;
                if (font != null) {
                    styles.a = font.a();
                }
                if (firstTextStyle.a() != null) {
                    styles.b = firstTextStyle.a();
                }
            }
            if (secondTextStyle != null) {
                ColorDrawable background = secondTextStyle.b;
                if (background != null) {
                    styles.h = background;
                }
                ColorDrawable color = secondTextStyle.a;
                if (color != null) {
                    styles.g = color.getColor();
                }
                je.a_2 font = secondTextStyle.c;
                if (font != null) {
                    styles.e = font.a();
                }
                if (secondTextStyle.a() != null) {
                    styles.f = secondTextStyle.a();
                }
            }
            if (thirdTextStyle != null) {
                ColorDrawable background = thirdTextStyle.b;
                if (background != null) {
                    styles.l = background;
                }
                ColorDrawable color = thirdTextStyle.a;
                if (color != null) {
                    styles.k = color.getColor();
                }
                je.a_2 font = thirdTextStyle.c;
                if (font != null) {
                    styles.i = font.a();
                }
                if (thirdTextStyle.a() != null) {
                    styles.j = thirdTextStyle.a();
                }
            }
            if (fourthTextStyle != null) {
                ColorDrawable background = fourthTextStyle.b;
                if (background != null) {
                    styles.p = background;
                }
                ColorDrawable color = fourthTextStyle.a;
                if (color != null) {
                    styles.o = color.getColor();
                }
                je.a_2 font = fourthTextStyle.c;
                if (font != null) {
                    styles.m = font.a();
                }
                if (fourthTextStyle.a() != null) {
                    styles.n = fourthTextStyle.a();
                }
            }
            view.setStyles(styles);
            // The view is stored on the ad before the native ad is bound.
            flutterAd.i = view;
            view.setNativeAd(nativeAd);
            f5.r_2 paidListener = new f5.r_2(13, adManager, flutterAd);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAd.a.C2(new u2_2(paidListener));
            } catch (RemoteException e) {
                t8.j_2.f("Failed to setOnPaidEventListener", e);
            }
            adManager.j0(flutterAd.a, nativeAd.g());
        }
    }

    @Override
    public int j() {
        return ((ContentInfo) this.target).getSource();
    }

    public hc.b_2 parseSettings(JSONObject json) throws JSONException {
        // A missing settings_version throws JSONException. Only version 3 gets b0_2; any other
        // version logs and falls back to default values.
        int version = json.getInt("settings_version");
        hc.c_2 transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new ea.c0(13);
        } else {
            transform = new ea.b0_2(14);
        }
        return transform.h((x7.n_2) this.target, json);
    }

    public void setMenuVisible(int value, boolean enabled) {
        // Only enabled calls tracker.a. When disabled, the only effect is a null check on tracker.
        dv1 tracker = (dv1) this.target;
        if (enabled) {
            tracker.a(value);
            return;
        }
        tracker.getClass();
    }

    @Override
    public String toString() {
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
        // Array order sets preference. Providers not installed are skipped, and the first one
        // whose instance is created wins.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 3; i++) {
            String name = providerNames[i];
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator it = providers.iterator();
        Exception selfTestException = null;
        while (it.hasNext()) {
            try {
                return ((kb.h_2) this.target).i((Provider) it.next());
            } catch (Exception e) {
                // Only the first failure is kept as the cause; later ones are discarded.
                if (selfTestException == null) {
                    selfTestException = e;
                }
            }
        }
        // Also thrown when none of the three providers is installed. The cause is then null.
        throw new GeneralSecurityException("No good Provider found.", selfTestException);
    }

    @Override
    public void onAdClicked() {
        v8.c_2 callback = ((s7.m_2) this.target).d;
        if (callback != null) {
            callback.h();
        }
    }

    @Override
    public void g(Object obj) {
        s80 listener = (s80) this.target;
        u_2 result = (u_2) obj;
        // Locks listener so this A1 call is serialized with other code synchronized on the same
        // object.
        synchronized (listener) {
            listener.A1(new bx0(17, result));
        }
    }

    /**
     * Leaves target null. The boolean only picks this overload.
     */
    public TaggedDelegate(int kind, boolean b) {
        this.kind = kind;
    }

    @Override
    public ContentInfo h() {
        return (ContentInfo) this.target;
    }

    public TaggedDelegate(ContentInfo obj) {
        this.kind = 18;
        // getClass() rejects a null ContentInfo with NullPointerException.
        obj.getClass();
        this.target = obj;
    }

    @Override
    public void onAdShowed() {
        s7.m_2 adapter = (s7.m_2) this.target;
        v8.c_2 callback = adapter.d;
        if (callback != null) {
            // Calls e() then g() on the same callback, in that order.
            callback.e();
            adapter.d.g();
        }
    }

    @Override
    public void onAdDismissed() {
        v8.c_2 callback = ((s7.m_2) this.target).d;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        v8.t_2 callback = ((p7.e_2) this.target).t;
        if (callback != null) {
            callback.c();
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
        v8.x_2 callback = ((s7.m_2) this.target).d;
        if (callback != null) {
            callback.d();
        }
    }

    @Override
    public void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        // A failed reward is only logged; the callback is not told.
        errors.AdError error = q7.c_2.g(errorCode, "Failed to reward user: " + errorMessage);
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
        String message = error.getMessage();
        s80 listener = (s80) this.target;
        synchronized (listener) {
            listener.A1(new h91(message, 6));
        }
    }

    /**
     * callback is not stored; only source is kept.
     */
    public TaggedDelegate(jd source, m9.f_2 callback) {
        this.kind = 22;
        this.target = source;
    }

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(io.flutter.plugins.googlemobileads.j0_2 owner) {
        kind = 14;
        // Holding the owner weakly keeps this delegate from preventing the ad from being
        // collected.
        target = new WeakReference<>(owner);
    }

    public TaggedDelegate(AppMeasurementSdk sdk, f5.c_2 owner) {
        kind = 27;
        // target is set before registering with sdk, so a callback arriving at once already sees
        // the owner.
        target = owner;
        sdk.a(new rb.b_2(1, this));
    }
}
