/*
 * Robolectric tests for TaggedDelegate, built with an integer tag and a target or with a single
 * target, whose methods pass work on to that target. Each test wraps one target and checks what
 * reaches it: event logging, payment flag and JSON encoding, menu callbacks, tagged get,
 * ContentInfo wrapping, purchase updates, activity results, native ad filling, settings parsing,
 * provider lookup and ad network callbacks. recorder() makes a proxy for a callback interface that
 * adds each method name, with its arguments when there are any, to seen.
 */
package app.factory;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.ContentInfo;
import com.QdanApp.WordWolf.R;
import com.google.android.gms.internal.ads.*;
import java.security.*;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        // Every proxied call returns the boolean from seen.add, which works for void and boolean
        // methods; a method returning any other type would fail the cast.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> seen.add(a == null ? m.getName() : m.getName() + Arrays.asList(a))));
    }

    @Test
    public void logEventLogsTheEventOnTheWorkerAndDropsOneWithoutAppId() {
        var log = new ea.MeasurementLog();
        var service = new ea.MeasurementService(log, Runnable::run);
        var d = new TaggedDelegate(0, service);
        d.logEvent("app", Bundle.EMPTY, "purchase");
        // An empty app id drops the event and logs an error naming it, so only one event is
        // recorded.
        d.logEvent("", Bundle.EMPTY, "dropped");
        assertArrayEquals(new Object[] {"app", "purchase", Bundle.EMPTY}, service.events.get(0));
        assertEquals(List.of(1, List.of("AppId not known when logging event: dropped")), List.of(service.events.size(), log.error.messages));
    }

    @Test
    public void paymentRequestFlagAndJsonSerialization() {
        new TaggedDelegate(0, (org.chromium.support_lib_boundary.WebSettingsBoundaryInterface) seen::add).setPaymentRequestEnabled2(true);
        assertEquals(List.of(true), seen);
        var config = new nc.JsonEncoderConfig();
        // The encoder writes x and a null label, and with ignoreNullValues set the label is left
        // out, giving {"x":1}.
        config.objectEncoders.put(Point.class, (v, w) -> w.add("x", ((Point) v).x).add("label", null));
        config.ignoreNullValues = true;
        assertEquals("[{\"x\":1},\"a\"]", new TaggedDelegate(0, config).serialize(List.of(new Point(1, 2), "a")));
    }

    @Test
    public void menuPresenterPassesOtherMenusOnAndRefusesItsOwn() {
        var presenter = new l.ActionMenuPresenter();
        presenter.menu = new k.MenuBuilder();
        presenter.callback = recorder(k.MenuPresenterCallback.class);
        var d = new TaggedDelegate(0, presenter);
        presenter.menu.callbacks.add(d);
        var sub = new k.SubMenuBuilder(presenter.menu, new org.robolectric.fakes.RoboMenuItem(ctx));
        // The presenter's own menu returns false and is not passed on; a submenu returns true and
        // is forwarded to the callback.
        assertFalse(d.onOpenSubMenu(presenter.menu));
        assertTrue(d.onOpenSubMenu(sub));
        // Closing the submenu is recorded as a close of the root menu with false, followed by the
        // submenu close with the given flag.
        d.onCloseMenu(sub, true);
        assertEquals(List.of("onOpenSubMenu" + List.of(sub), "onCloseMenu" + List.of(presenter.menu, false), "onCloseMenu" + List.of(sub, true)), seen);
    }

    @Test
    public void getByKindAndContentInfoWrapper() {
        var component = new rc.b_2();
        // Tag 4 wraps the provider's component, and tag 5 returns the package name of the provided
        // context.
        assertSame(component, ((dd.l_2) new TaggedDelegate(4, new f.FixedValueProvider(component)).get()).a);
        assertEquals(ctx.getPackageName(), new TaggedDelegate(5, (qe.ContextProvider) () -> ctx).get());

        var clip = ClipData.newPlainText("label", "text");
        var info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        var wrapper = new TaggedDelegate(info);
        assertEquals(List.of(clip, 1, ContentInfo.SOURCE_CLIPBOARD, info), List.of(wrapper.getClip(), wrapper.getFlags(), wrapper.getSource(), wrapper.getWrapped()));
    }

    @Test
    public void purchasesUpdatedGoToDartOnTheCallbackChannel() {
        var messenger = new app.ui.RecordingMessenger();
        var conn = new billing.BillingConnection();
        conn.broadcasts.c = new TaggedDelegate(0, new le.PurchaseCallbackApi(messenger));
        // A result with code 0 and no purchases reaches Dart as one onPurchasesUpdated message,
        // encoded with an empty debug message and an empty purchase list.
        new app.tasks2.TaskRunnable(9, conn, new billing.PaymentResult(0, null)).run();
        assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated",
                ae.IapMessageCodec.INSTANCE.encodeMessage(List.of(new iap.PurchasesResponse(new iap.BillingResultData(0, ""), List.of())))), messenger.sent);
    }

    @Test
    public void activityResultReachesTheFragmentOrTheBillingProxy() {
        var manager = new d1.FragmentManager();
        manager.fragmentStore.active.put("f1", new d1.Fragment() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) { seen.addAll(List.of(requestCode, resultCode, data)); }
        });
        manager.launchedFragments.addAll(List.of(new d1.LaunchedFragmentInfo("gone", 1), new d1.LaunchedFragmentInfo("f1", 7)));
        var data = new Intent();
        for (int i = 0; i < 3; i++) {
            // Of the three results, f1 receives one with request code 7 and the other two are
            // logged under FragmentManager; the entry named gone has no active fragment.
            new TaggedDelegate(3, manager).onActivityResult(new e.ActivityResult(-1, data));
        }
        assertEquals(List.of(7, -1, data), seen);
        assertEquals(2, org.robolectric.shadows.ShadowLog.getLogsForTag("FragmentManager").size());

        var activity = Robolectric.buildActivity(com.android.billingclient.api.ProxyBillingActivityV2.class).create().get();
        activity.x = new ResultReceiver(null) {
            protected void onReceiveResult(int resultCode, Bundle resultData) { seen.add(resultCode); }
        };
        // The proxy activity passes RESPONSE_CODE 1 to its receiver and then finishes.
        new TaggedDelegate(0, activity).onActivityResult(new e.ActivityResult(0, new Intent().putExtra("RESPONSE_CODE", 1)));
        assertEquals(List.of(1, true), List.of(seen.get(3), activity.isFinishing()));
    }

    @Test
    public void nativeAdIsStyledFilledAndHandedToTheManager() {
        var manager = new io.flutter.plugins.googlemobileads.a_2();
        manager.c = new channel.PluginChannel("ads", (method, args) -> seen.add(args));
        var ad = new io.flutter.plugins.googlemobileads.j0_2(3, manager, new je.TemplateStyle(je.TemplateType.SMALL, new ColorDrawable(Color.BLUE),
                new je.TemplateTextStyle(new ColorDrawable(Color.GREEN), null, null, null), new je.TemplateTextStyle(new ColorDrawable(Color.RED), null, je.TemplateFontStyle.BOLD, 20f), null, null), ctx);
        var nativeAd = new at("info", "Headline", null, "Body", "Install");
        // Loading fills the small template: headline in red, bold, 20f; body; call-to-action in
        // green; blue background. It then sends onAdLoaded with the ad id and response info to the
        // channel.
        new TaggedDelegate(ad).onNativeAdLoaded(nativeAd);
        java.util.function.IntFunction<android.widget.TextView> view = ad.i::findViewById;
        var primary = view.apply(R.id.primary);
        assertEquals(List.of("Headline", Color.RED, 20f, Typeface.DEFAULT_BOLD, "Body", "Install", Color.GREEN, Color.BLUE),
                List.of(primary.getText().toString(), primary.getCurrentTextColor(), primary.getTextSize(), primary.getTypeface(), view.apply(R.id.secondary).getText().toString(),
                view.apply(R.id.cta).getText().toString(), view.apply(R.id.cta).getCurrentTextColor(), ((ColorDrawable) ad.i.getBackground()).getColor()));
        // The paid event reaches the channel only after the main looper idles, carrying 5 as
        // valueMicros.
        nativeAd.a.paidListener.onPaidEvent(1, "USD", 5L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        var loaded = (Map<?, ?>) seen.get(0);
        assertEquals(List.of("onAdLoaded", 3, "info", 5L), List.of(loaded.get("eventName"), loaded.get("adId"),
                loaded.get("responseInfo"), ((Map<?, ?>) seen.get(1)).get("valueMicros")));
    }

    @Test
    public void settingsParsedByVersionAndMenuVisibleOnlyWhenEnabled() throws JSONException {
        var d = new TaggedDelegate(0, new x7.ClockAndNavigationHandler(0));
        // Version 3 reads cache_duration and features, while version 2 ignores the given 60 and
        // yields 3600.
        var v3 = d.parseSettings(new JSONObject("{settings_version:3,cache_duration:60,features:{collect_anrs:true}}"));
        assertEquals(List.of(60, true, 3600), List.of(v3.cacheDuration, v3.collectAnrs,
                d.parseSettings(new JSONObject("{settings_version:2,cache_duration:60}")).cacheDuration));

        var menu = new TaggedDelegate(19);
        // Only the call with true records its value, 0; the call with 8 and false records nothing.
        menu.setMenuVisible(8, false);
        menu.setMenuVisible(0, true);
        assertEquals(List.of(0), ((dv1) menu.target).values);
    }

    @Test
    public void getInstanceTakesTheFirstProviderThatWorks() throws Exception {
        // An unknown digest surfaces as a GeneralSecurityException caused by
        // NoSuchAlgorithmException. SHA-256 is expected from Conscrypt even with an empty
        // GmsCore_OpenSSL provider registered.
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "") { });
        try {
            assertTrue(assertThrows(GeneralSecurityException.class, new TaggedDelegate(0, new kb.EngineWrapper(3, "NoSuchDigest"))::getInstance)
                    .getCause() instanceof NoSuchAlgorithmException);
            assertSame(Security.getProvider("Conscrypt"), ((MessageDigest) new TaggedDelegate(0, new kb.EngineWrapper(3, "SHA-256")).getInstance()).getProvider());
        } finally {
            // Removing the provider in finally restores the global provider list for the other
            // tests.
            Security.removeProvider("GmsCore_OpenSSL");
        }
    }

    @Test
    public void adNetworkCallbacksReachTheirListeners() {
        var pangle = new s7.PangleRewardedAd();
        pangle.rewardedAdCallback = recorder(v8.RewardedAdEventCallback.class);
        var p = new TaggedDelegate(0, pangle);
        // Showing maps to onAdOpened plus reportAdImpression, clicking to reportAdClicked,
        // dismissing to onAdClosed, and the reward to onUserEarnedReward. The failed reward adds
        // nothing.
        p.onAdShowed();
        p.onAdClicked();
        p.onAdDismissed();
        p.onUserEarnedReward(null);
        p.onUserEarnedRewardFail(3, "limit");
        var meta = new p7.MetaNativeAd();
        meta.nativeAdCallback = () -> seen.add("c");
        new TaggedDelegate(0, meta).onComplete(null);
        // The configuration change on the AdView adds nothing to seen.
        new TaggedDelegate(0, new com.facebook.ads.AdView(ctx)).onConfigurationChanged(new android.content.res.Configuration());
        assertEquals(List.of("onAdOpened", "reportAdImpression", "reportAdClicked", "onAdClosed", "onUserEarnedReward", "c"), seen);

        var listener = new s80();
        var result = new RequestResult("r");
        // The listener is expected to record the result first and the exception's message second.
        new TaggedDelegate(0, listener).g(result);
        new TaggedDelegate(0, listener).i(new Exception("boom"));
        assertEquals(List.of(result, "boom"), List.of(((bx0) listener.events.get(0)).result, ((h91) listener.events.get(1)).message));
    }
}
