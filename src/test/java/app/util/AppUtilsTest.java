package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.robolectric.shadows.*;
import serialization.ResolvedBinding;

public class AppUtilsTest extends ads.mediation.MediationFixture {
    static KClass<?> k(Class<?> c) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(c);
    }

    static <E extends Throwable> Boolean sneak(Throwable t) throws E {
        throw (E) t;
    }

    v8.AdSourceConfig config(Bundle params, String watermark) {
        return new v8.AdSourceConfig(context, "bid", params, null, watermark);
    }

    @Test
    public void poolSizeCollectionStringAndIndexChecks() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppUtils.createThreadPool(true);
        pool.shutdown();
        assertEquals(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), pool.getCorePoolSize());
        assertEquals("[a, (this Collection)]", new se.CollectionRef() {
            public Iterator<Object> iterator() {
                return List.of("a", this).iterator();
            }

            public int size() {
                return 2;
            }
        }.toString());
        AppUtils.checkFromToIndex(0, 5, 5);
        assertThrows(IndexOutOfBoundsException.class, () -> AppUtils.checkFromToIndex(-1, -3, 5));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkFromToIndex(3, 2, 5));
    }

    @Test
    public void emojiConfigFromASystemProvider() {
        assertNull(AppUtils.createEmojiConfig(context));
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        info.providerInfo.packageName = "com.fonts";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = 129;
        pm.addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "com.fonts";
        fonts.signingInfo = new SigningInfo();
        shadowOf(fonts.signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2})});
        pm.installPackage(fonts);
        i0.e_2 request = AppUtils.createEmojiConfig(context).loader.request;
        assertEquals(List.of("fonts", "com.fonts", "emojicompat-emoji-font", (byte) 2),
                List.of(request.authority, request.providerPackage, request.query, request.certificates.get(0).get(0)[1]));
    }

    @Test
    public void transactionAndBindingLookups() {
        List<Object> scopes = new ArrayList<>();
        assertEquals(Unit.INSTANCE, await((s, c) -> AppUtils.executeSuspend((block, cont) -> block.run("tx", cont),
                (scope, cont) -> scopes.add(scope) ? Unit.INSTANCE : null, c)));
        assertEquals(List.of("tx"), scopes);

        ResolvedBinding<?> own = new ResolvedBinding<>(null), named = new ResolvedBinding<>(null), made = new ResolvedBinding<>(null);
        KClass<?> base = k(Number.class);
        zf.BindingScope scope = new zf.BindingScope(base);
        app.factory.CacheMaps maps = new app.factory.CacheMaps();
        cg.ScopeRegistry registry = new cg.ScopeRegistry(maps);
        scope.bindingsByName.put("own", own);
        maps.serializersByName.put(base, Map.of("named", named));
        maps.serializersByClass.put(base, Map.of(k(Long.class), named));
        maps.providersByName.put(base, (Function1<String, Object>) n -> n.equals("made") ? made : null);
        assertEquals(List.of(own, named, made, named), List.of(AppUtils.resolveByName(scope, registry, "own"),
                AppUtils.resolveByName(scope, registry, "named"), AppUtils.resolveByName(scope, registry, "made"),
                AppUtils.resolveByInstance(scope, registry, 2L)));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.resolveByName(scope, registry, "gone"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.resolveByInstance(scope, registry, 1));
    }

    @Test
    public void hevcLevelsAndContentSizingFlag() throws Exception {
        for (int n : new int[] {3, 7}) {
            CodecProfileLevel level = new CodecProfileLevel(), level4 = new CodecProfileLevel();
            level.level = n;
            level4.level = CodecProfileLevel.HEVCMainTierLevel4;
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c" + n).setIsEncoder(n == 7)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(n == 7)
                            .setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 1, 1)).setColorFormats(new int[] {21})
                            .setProfileLevels(new CodecProfileLevel[] {level, level4}).build()).build());
        }
        org.json.JSONArray levels = AppUtils.getHevcProfileLevels();
        assertEquals(Set.of("HEVCMainTierLevel4", "3"), Set.of(levels.get(0), levels.get(1)));
        assertEquals(2, levels.length());

        assertFalse(AppUtils.isContentSizingEnabled(context));
        Bundle meta = new Bundle();
        meta.putBoolean("io.flutter.embedding.android.EnableContentSizing", true);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = meta;
        assertTrue(AppUtils.isContentSizingEnabled(context));
    }

    @Test
    public void adMobRequestWatermarkAndGuardedCalls() throws Exception {
        List<Object> errors = new ArrayList<>();
        v8.AdCallback callback = fake(v8.AdCallback.class, (p, m, a) -> errors.add(a[0]));
        Bundle params = new Bundle();
        List<Object> results = new ArrayList<>();
        for (String id : new String[] {null, "app"}) {
            params.putString("application_id", id);
            results.add(AppUtils.class.getMethod("createAdMobRequest-gIAlu-s", v8.AdSourceConfig.class, v8.AdCallback.class)
                    .invoke(null, config(params, "wm"), callback));
        }
        assertTrue(((kotlin.Result.Failure) results.get(0)).exception instanceof NoSuchElementException);
        assertTrue(errors.toString().startsWith("[AdError{101, Missing or invalid Application ID"));
        ads.mediation.AdEventMonitor ad = (ads.mediation.AdEventMonitor) results.get(1);
        assertEquals(Arrays.asList("app", null, "wm", callback), Arrays.asList(ad.applicationId, ad.slotId, ad.watermark, ad.errorSink));

        PAGRequest empty = new PAGRequest(), fresh = new PAGRequest(), kept = new PAGRequest();
        kept.setExtraInfo(new HashMap<>(Map.of("keep", 1)));
        AppUtils.addWatermark(empty, "", config(null, "wm"));
        AppUtils.addWatermark(empty, "slot", config(null, ""));
        AppUtils.addWatermark(fresh, "slot", config(null, "wm"));
        AppUtils.addWatermark(kept, "slot", config(null, "wm"));
        assertEquals(Arrays.asList(null, Map.of("admob_watermark", "wm"), Map.of("admob_watermark", "wm", "keep", 1)),
                Arrays.asList(empty.getExtraInfo(), fresh.getExtraInfo(), kept.getExtraInfo()));

        assertEquals(List.of(true, false, false, false), List.of(AppUtils.invokeGuarded("ok", () -> true),
                AppUtils.invokeGuarded("no", () -> false), AppUtils.invokeGuarded("cls", () -> sneak(new ClassNotFoundException())),
                AppUtils.invokeGuarded("mth", () -> sneak(new NoSuchMethodException()))));
        assertEquals("[no, ClassNotFound: cls, NoSuchMethod: mth]",
                ShadowLog.getLogsForTag("ReflectionGuard").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()).toString());
    }
}
