package app.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.res.Configuration;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.ContentInfo;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.*;
import io.flutter.plugins.googlemobileads.a_2;
import io.flutter.plugins.googlemobileads.j0_2;
import java.security.*;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void c0LogsTheEventOnTheWorkerAndDropsOneWithoutAppId() {
        ea.n1_2 log = new ea.n1_2();
        ea.e4_2 service = new ea.e4_2(log, Runnable::run);
        TaggedDelegate d = new TaggedDelegate(0, service);
        Bundle params = new Bundle();
        d.c0("app", params, "purchase");
        d.c0("", params, "dropped");
        assertArrayEquals(new Object[] {"app", "purchase", params}, service.events.get(0));
        assertEquals(1, service.events.size());
        assertEquals(List.of("AppId not known when logging event: dropped"), log.f.messages);
    }

    @Test
    public void paymentRequestFlagAndJsonSerialization() {
        new TaggedDelegate(0, (org.chromium.support_lib_boundary.WebSettingsBoundaryInterface) seen::add)
                .setPaymentRequestEnabled2(true);
        assertEquals(List.of(true), seen);
        nc.d_2 config = new nc.d_2();
        config.a.put(Point.class, (v, w) -> w.add("x", ((Point) v).x).add("label", null));
        config.d = true;
        TaggedDelegate d = new TaggedDelegate(0, config);
        assertEquals("[{\"x\":1},\"a\"]", d.serialize(List.of(new Point(1, 2), "a")));
    }

    @Test
    public void menuPresenterPassesOtherMenusOnAndRefusesItsOwn() {
        l.i presenter = new l.i();
        presenter.c = new k.m_2();
        presenter.e = new k.y() {
            public boolean e(k.m_2 menu) { return seen.add(menu); }
            public void b(k.m_2 menu, boolean all) { seen.add((menu == presenter.c ? "root " : "sub ") + all); }
        };
        TaggedDelegate d = new TaggedDelegate(0, presenter);
        presenter.c.callbacks.add(d);
        k.f0 sub = new k.f0(presenter.c, new RoboMenuItem(ctx));
        assertFalse(d.e(presenter.c));
        assertTrue(d.e(sub));
        d.b(sub, true);
        assertEquals(List.of(sub, "root false", "sub true"), seen);
    }

    @Test
    public void getByKindAndContentInfoWrapper() {
        rc.b_2 component = new rc.b_2();
        assertSame(component, ((dd.l_2) new TaggedDelegate(4, new f.a_2(component)).get()).a);
        assertEquals(ctx.getPackageName(), new TaggedDelegate(5, (qe.a_2) () -> ctx).get());

        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        TaggedDelegate wrapper = new TaggedDelegate(info);
        assertSame(clip, wrapper.a());
        assertEquals(List.of(1, ContentInfo.SOURCE_CLIPBOARD), List.of(wrapper.c(), wrapper.j()));
        assertSame(info, wrapper.h());
    }

    @Test
    public void purchasesUpdatedGoToDartOnTheCallbackChannel() {
        app.ui.RecordingMessenger messenger = new app.ui.RecordingMessenger();
        List<Object> purchases = List.of("token-1");
        new TaggedDelegate(0, new le.g_2(messenger)).onPurchasesUpdated(new j5.l_2(0, null), purchases);
        assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated",
                ae.l_2.INSTANCE.encodeMessage(List.of(new iap.PurchasesResponse(new iap.BillingResultData(0, ""), purchases)))),
                messenger.sent);
    }

    @Test
    public void activityResultReachesTheFragmentOrTheBillingProxy() {
        d1.h0_2 manager = new d1.h0_2();
        manager.c.active.put("f1", new d1.s_2() {
            public void p(int requestCode, int resultCode, Intent data) { seen.addAll(List.of(requestCode, resultCode, data)); }
        });
        manager.E.add(new d1.d0_2("gone", 1));
        manager.E.add(new d1.d0_2("f1", 7));
        Intent data = new Intent();
        for (int i = 0; i < 3; i++) {
            new TaggedDelegate(3, manager).d(new e.a_2(-1, data));
        }
        assertEquals(List.of(7, -1, data), seen);
        assertEquals(2, ShadowLog.getLogsForTag("FragmentManager").size());

        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        activity.x = new ResultReceiver(null) {
            protected void onReceiveResult(int resultCode, Bundle resultData) { seen.add(resultCode); }
        };
        new TaggedDelegate(0, activity).d(new e.a_2(0, new Intent().putExtra("RESPONSE_CODE", 1)));
        assertEquals(1, seen.get(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsStyledFilledAndHandedToTheManager() {
        a_2 manager = new a_2();
        manager.c = new channel.PluginChannel("ads", (method, args) -> seen.add(args));
        je.c_2 primary = new je.c_2(new ColorDrawable(Color.RED), null, je.a_2.BOLD, 20f);
        j0_2 ad = new j0_2(3, manager,
                new je.b_2(je.TemplateType.SMALL, new ColorDrawable(Color.BLUE), null, primary, null, null), ctx);
        at nativeAd = new at("info");
        new TaggedDelegate(ad).f(nativeAd);
        assertSame(nativeAd, ad.i.nativeAd);
        assertEquals(List.of(Color.RED, 20f, Color.BLUE), List.of(ad.i.styles.g, ad.i.styles.f, ad.i.styles.q.getColor()));
        nativeAd.a.paidListener.onPaidEvent(1, "USD", 5L);
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> loaded = (Map<?, ?>) seen.get(0);
        assertEquals(List.of("onAdLoaded", 3, "info", 5L), List.of(loaded.get("eventName"), loaded.get("adId"),
                loaded.get("responseInfo"), ((Map<?, ?>) seen.get(1)).get("valueMicros")));
    }

    @Test
    public void settingsParsedByVersionAndMenuVisibleOnlyWhenEnabled() throws JSONException {
        TaggedDelegate d = new TaggedDelegate(0, new x7.n_2(0));
        hc.b_2 v3 = d.parseSettings(new JSONObject("{settings_version:3,cache_duration:60,features:{collect_anrs:true}}"));
        hc.b_2 other = d.parseSettings(new JSONObject("{settings_version:2,cache_duration:60}"));
        assertEquals(List.of(60, true, 3600), List.of(v3.cacheDuration, v3.collectAnrs, other.cacheDuration));

        TaggedDelegate menu = new TaggedDelegate(19);
        menu.setMenuVisible(8, false);
        menu.setMenuVisible(0, true);
        assertEquals(List.of(0), ((dv1) menu.target).values);
    }

    public static final class TestDigest extends MessageDigestSpi {
        protected void engineUpdate(byte input) { }
        protected void engineUpdate(byte[] input, int offset, int len) { }
        protected byte[] engineDigest() { return new byte[0]; }
        protected void engineReset() { }
    }

    @Test
    public void getInstanceTakesTheFirstProviderThatWorks() throws Exception {
        Provider working = new Provider("AndroidOpenSSL", "1", "") { };
        working.put("MessageDigest.TestDigest", TestDigest.class.getName());
        TaggedDelegate d = new TaggedDelegate(0, new kb.h_2(3, "TestDigest"));
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "") { });
        try {
            assertTrue(assertThrows(GeneralSecurityException.class, d::getInstance).getCause() instanceof NoSuchAlgorithmException);
            Security.addProvider(working);
            assertSame(working, ((MessageDigest) d.getInstance()).getProvider());
        } finally {
            Security.removeProvider("GmsCore_OpenSSL");
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test
    public void adNetworkCallbacksReachTheirListeners() {
        s7.m_2 pangle = new s7.m_2();
        pangle.d = new v8.x_2() {
            public void h() { seen.add("click"); }
            public void e() { seen.add("open"); }
            public void g() { seen.add("impression"); }
            public void onAdClosed() { seen.add("closed"); }
            public void d() { seen.add("reward"); }
        };
        TaggedDelegate p = new TaggedDelegate(0, pangle);
        p.onAdShowed();
        p.onAdClicked();
        p.onAdDismissed();
        p.onUserEarnedReward(null);
        p.onUserEarnedRewardFail(3, "limit");
        p7.e_2 meta = new p7.e_2();
        meta.t = () -> seen.add("video done");
        new TaggedDelegate(0, meta).onComplete(null);
        new TaggedDelegate(0, new com.facebook.ads.AdView(ctx)).onConfigurationChanged(new Configuration());
        assertEquals(List.of("open", "impression", "click", "closed", "reward", "video done"), seen);

        s80 listener = new s80();
        u_2 result = new u_2("r");
        new TaggedDelegate(0, listener).g(result);
        new TaggedDelegate(0, listener).i(new Exception("boom"));
        assertSame(result, ((bx0) listener.events.get(0)).result);
        assertEquals("boom", ((h91) listener.events.get(1)).message);
    }
}
