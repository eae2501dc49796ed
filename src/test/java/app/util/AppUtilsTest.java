/*
 * Checks AppUtils helpers in groups: thread pool sizing, collection text, index ranges, emoji font
 * lookup, a suspend transaction wrapper, binding lookups, HEVC levels, a manifest flag, AdMob
 * requests, watermarks and guarded reflection calls. Several tests record what they observe in the
 * shared out list and compare it at the end.
 */
package app.util;

import static app.util.AppUtils.*;
import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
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
import org.junit.Test;
import org.robolectric.shadows.*;
import serialization.ResolvedBinding;

public class AppUtilsTest extends ads.mediation.MediationFixture {
    /**
     * Rethrows any Throwable unchecked. In a lambda with no throws clause, E is inferred as
     * RuntimeException, so a checked exception passes through unchanged. It never returns; the
     * Boolean type only lets it serve as a supplier's result.
     */
    static <E extends Throwable> Boolean sneak(Throwable t) throws E {
        throw (E) t;
    }

    @Test
    public void poolSizeCollectionStringAndIndexChecks() {
        // The pool is shut down at once so no threads are left running. The core size keeps cores
        // minus one within 2 to 4: with 8 processors min(7, 4) = 4, and with 2 processors max(2,
        // 1) = 2.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) createThreadPool(true);
        pool.shutdown();
        assertEquals(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), pool.getCorePoolSize());
        // The collection holds itself as its second element, and the expected text prints that
        // element as "(this Collection)" instead of recursing.
        assertEquals("[a, (this Collection)]", new se.CollectionRef() {
            public Iterator<Object> iterator() {
                return List.of("a", this).iterator();
            }

            public int size() {
                return 2;
            }
        }.toString());
        // An end equal to the length is accepted, so the range is half-open.
        checkFromToIndex(0, 5, 5);
        // Here from (-1) is also greater than to (-3), yet the bounds error is thrown, so the
        // bounds are checked before the order of the two ends.
        assertThrows(IndexOutOfBoundsException.class, () -> checkFromToIndex(-1, -3, 5));
        assertThrows(IllegalArgumentException.class, () -> checkFromToIndex(3, 2, 5));
    }

    @Test
    public void emojiConfigFromASystemProvider() {
        // No provider answers the emoji font intent yet, so no config is built.
        assertNull(createEmojiConfig(context));
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ResolveInfo info = new ResolveInfo();
        ProviderInfo provider = info.providerInfo = new ProviderInfo();
        provider.authority = "fonts";
        provider.packageName = "com.fonts";
        provider.applicationInfo = new ApplicationInfo();
        // 129 includes ApplicationInfo.FLAG_SYSTEM (value 1), which makes the provider a system
        // app's.
        provider.applicationInfo.flags = 129;
        pm.addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "com.fonts";
        fonts.signingInfo = new SigningInfo();
        // Signature parses hex text, so "0102" becomes the bytes 1 and 2. The assertion below
        // expects 2 at index 1, which shows the installed package's signature reaches the request.
        shadowOf(fonts.signingInfo).setSignatures(new Signature[] {new Signature("0102")});
        pm.installPackage(fonts);
        i0.FontRequest request = createEmojiConfig(context).loader.request;
        assertEquals(List.of("fonts", "com.fonts", "emojicompat-emoji-font", (byte) 2),
                List.of(request.authority, request.providerPackage, request.query, request.certificates.get(0).get(0)[1]));
    }

    @Test
    public void transactionAndBindingLookups() {
        // The first lambda runs the block it is given, with scope "tx". The second lambda is that
        // block: it records its scope and returns Unit, and await hands that Unit back.
        assertEquals(Unit.INSTANCE, await((s, c) -> executeSuspend((block, cont) -> block.run("tx", cont),
                (scope, cont) -> out.add(scope) ? Unit.INSTANCE : null, c)));
        assertEquals(List.of("tx"), out);

        ResolvedBinding<?> own = new ResolvedBinding<>(null), named = new ResolvedBinding<>(null), made = new ResolvedBinding<>(null);
        // Bindings come from the scope's own bindingsByName, from the registry's name and class
        // maps keyed by scope.base, and from a provider function that returns null for names it
        // does not make.
        zf.BindingScope scope = new zf.BindingScope(getKotlinClass(Number.class));
        app.factory.CacheMaps maps = new app.factory.CacheMaps();
        cg.ScopeRegistry registry = new cg.ScopeRegistry(maps);
        scope.bindingsByName.put("own", own);
        maps.serializersByName.put(scope.base, Map.of("named", named));
        maps.serializersByClass.put(scope.base, Map.of(getKotlinClass(Long.class), named));
        maps.providersByName.put(scope.base, (Function1<String, Object>) n -> n.equals("made") ? made : null);
        // Each name exists in only one source, so this shows every source is consulted, not which
        // source wins. The instance lookup uses the class of 2L, Long.
        assertEquals(List.of(own, named, made, named), List.of(resolveByName(scope, registry, "own"),
                resolveByName(scope, registry, "named"), resolveByName(scope, registry, "made"),
                resolveByInstance(scope, registry, 2L)));
        assertThrows(IllegalArgumentException.class, () -> resolveByName(scope, registry, "gone"));
        // 1 boxes to Integer, which no map covers, so the lookup fails just as it does for the
        // unknown name "gone".
        assertThrows(IllegalArgumentException.class, () -> resolveByInstance(scope, registry, 1));
    }

    @Test
    public void hevcLevelsAndContentSizingFlag() throws Exception {
        CodecProfileLevel level = new CodecProfileLevel(), level4 = new CodecProfileLevel();
        level.level = 3;
        level4.level = CodecProfileLevel.HEVCMainTierLevel4;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hevc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 1, 1))
                        .setColorFormats(new int[] {21}).setProfileLevels(new CodecProfileLevel[] {level, level4}).build()).build());
        org.json.JSONArray levels = getHevcProfileLevels();
        // The order of the two levels is not asserted. The named constant appears by its name and
        // the unnamed value 3 as its digits. The length check rules out extra entries.
        assertEquals(Set.of("HEVCMainTierLevel4", "3"), Set.of(levels.get(0), levels.get(1)));
        assertEquals(2, levels.length());

        assertFalse(isContentSizingEnabled(context));
        Bundle meta = new Bundle();
        meta.putBoolean("io.flutter.embedding.android.EnableContentSizing", true);
        // The meta-data is set on the package manager's stored application info. The true result
        // after a false one shows the flag is read again on each call.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = meta;
        assertTrue(isContentSizingEnabled(context));
    }

    @Test
    public void adMobRequestWatermarkAndGuardedCalls() throws Exception {
        // A null application id yields a Result.Failure holding NoSuchElementException, after an
        // AdError with code 101 has been written to out.
        assertTrue(((kotlin.Result.Failure) create(AppUtils.INSTANCE, "createAdMobRequest", null)).exception instanceof NoSuchElementException);
        assertTrue(out.toString().startsWith("[AdError{101, Missing or invalid Application ID"));
        ads.mediation.AdEventMonitor ad = (ads.mediation.AdEventMonitor) create(AppUtils.INSTANCE, "createAdMobRequest", "app");
        assertEquals(Arrays.asList("app", null, "wm", true), Arrays.asList(ad.applicationId, ad.slotId, ad.watermark, ad.errorSink == callback));

        PAGRequest empty = new PAGRequest(), fresh = new PAGRequest(), kept = new PAGRequest();
        kept.setExtraInfo(new HashMap<>(Map.of("keep", 1)));
        // A blank slot id and a blank watermark each leave the request untouched, so its extra
        // info stays null.
        addWatermark(empty, "", config(null, "wm"));
        addWatermark(empty, "slot", config(null, ""));
        addWatermark(fresh, "slot", config(null, "wm"));
        // kept already has an extra-info map, and the watermark is added next to its keep entry.
        addWatermark(kept, "slot", config(null, "wm"));
        assertEquals(Arrays.asList(null, Map.of("admob_watermark", "wm"), Map.of("admob_watermark", "wm", "keep", 1)),
                Arrays.asList(empty.getExtraInfo(), fresh.getExtraInfo(), kept.getExtraInfo()));

        // invokeGuarded passes through the block's result, and turns ClassNotFoundException and
        // NoSuchMethodException into false.
        assertEquals(List.of(true, false, false, false), List.of(invokeGuarded("ok", () -> true),
                invokeGuarded("no", () -> false), invokeGuarded("cls", () -> sneak(new ClassNotFoundException())),
                invokeGuarded("mth", () -> sneak(new NoSuchMethodException()))));
        // The false result and the two exceptions each log one ReflectionGuard line, in call
        // order, while the true call logs nothing. Index 0 of out holds the earlier AdError, hence
        // subList(1, 4).
        ShadowLog.getLogsForTag("ReflectionGuard").forEach(l -> out.add(l.msg));
        assertEquals("[no, ClassNotFound: cls, NoSuchMethod: mth]", out.subList(1, 4).toString());
    }
}
