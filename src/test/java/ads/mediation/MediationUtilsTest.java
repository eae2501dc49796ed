package ads.mediation;

import static org.junit.Assert.*;

import android.adservices.topics.*;
import android.media.*;
import android.os.Bundle;
import errors.AdError;
import ha.q_2;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaExtractor;

public class MediationUtilsTest extends MediationFixture {
    static final MediationUtils U = MediationUtils.INSTANCE;
    @Test
    public void debugLoggingTopicsRestrictedUserAndErrors() throws Exception {
        com.google.android.gms.internal.ads.zl.a.value = true;
        android.provider.Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        U.updateDebugLogging(context);
        for (int i = 0; i < 500 && !t8.g_2.c; i++) Thread.sleep(10);
        com.google.android.gms.internal.ads.zl.a.value = false;
        assertTrue(t8.g_2.c);

        v3.d_2 topics = U.convertTopics(new GetTopicsResponse.Builder(List.of(new Topic(2L, 5L, 10010)),
                List.of(new EncryptedTopic(new byte[] {1}, "key", new byte[] {2}))).build());
        String found = topics.a.get(0).c + topics.b.get(0).b + " ";
        for (int[] config : new int[][] {{1, -1}, {0, 1}, {0, 0}}) {
            p8.i2_2.d().k = new i8.q_2(config[0], config[1]);
            found += U.isRestrictedUser() + " ";
        }
        p8.i2_2.d().k = new i8.q_2(-1, -1);
        for (AdError e : new AdError[] {U.createChildUserError(), U.createPangleSdkError(2, "x"), U.createMediationPangleError(1, "y")}) {
            found += e.code + e.domain + " ";
        }
        assertEquals("10010key true true false 103com.google.ads.mediation.pangle 2com.pangle.ads 1com.google.ads.mediation.pangle ", found);
    }

    @Test
    public void awaitTaskEndsAsTheTaskDid() {
        Exception boom = new IllegalStateException();
        Thread main = Thread.currentThread();
        List<Object> outcomes = new ArrayList<>();
        for (int k = 0; k < 6; k++) {
            q_2<Object> task = new q_2<>();
            int end = k % 3;
            Runnable finish = () -> {
                if (end == 0) task.setResult("value"); else if (end == 1) task.setException(boom); else task.cancel();
            };
            if (k < 3) finish.run(); else new Thread(() -> {
                while (main.getState() != Thread.State.TIMED_WAITING && main.getState() != Thread.State.WAITING) Thread.yield();
                finish.run();
            }).start();
            Object outcome = await((s, c) -> U.awaitTask(task, c));
            outcomes.add(outcome instanceof java.util.concurrent.CancellationException ? "cancelled" : outcome);
        }
        assertEquals(List.of("value", boom, "cancelled", "value", boom, "cancelled"), outcomes);
    }

    @Test
    public void cleanUpsAllRunFirstErrorThrownRestSuppressed() {
        List<Object> ran = new ArrayList<>();
        List<i5.DataMigration> migrations = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            int id = n;
            migrations.add(fake(i5.DataMigration.class, (p, m, a) -> {
                if (m.getName().equals("shouldMigrate")) return id != 2;
                if (a != null) return a[0] + "+" + id;
                ran.add(id);
                if (id != 4) throw new RuntimeException("" + id);
                return null;
            }));
        }
        Object[] data = {"v"};
        Throwable thrown = (Throwable) await((s, c) -> U.runAllCollectingErrors(migrations, t -> data[0] = t.invoke(data[0]), c));
        assertEquals(List.of("1", "3", "v+1+3+4", List.of(1, 3, 4)),
                List.of(thrown.getMessage(), thrown.getSuppressed()[0].getMessage(), data[0], ran));
    }

    @Test
    public void lineInterstitialNeedsAnApplicationId() throws Exception {
        List<Object> errors = new ArrayList<>();
        v8.AdCallback callback = fake(v8.AdCallback.class, (p, m, a) -> errors.add(a[0]));
        Bundle params = new Bundle();
        List<Object> results = new ArrayList<>();
        for (String id : new String[] {null, "", "app"}) {
            params.putString("application_id", id);
            results.add(MediationUtils.class.getMethod("createLineInterstitialAd-gIAlu-s", v8.AdSourceConfig.class,
                    v8.AdCallback.class).invoke(U, new v8.AdSourceConfig(context, "bid", params, null, "wm"), callback));
        }
        assertTrue(((kotlin.Result.Failure) results.get(1)).exception instanceof NoSuchElementException);
        assertEquals(List.of(101, "com.google.ads.mediation.line", 2), List.of(((AdError) errors.get(1)).code, ((AdError) errors.get(1)).domain, errors.size()));
        assertSame(callback, ((LineInterstitialAd) results.get(2)).errorSink);
    }

    @Test
    public void scopedRequestHeifMetadataAndDataStoreFile() throws Exception {
        w0.b_2 first = U.createScopedRequest("a", null, w0.a_2.a), second = U.createScopedRequest("b", null, w0.a_2.a);
        CoroutineContext scope = first.d.getCoroutineContext();
        BuildersKt.launch(first.d, CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> Unit.INSTANCE),
                CoroutineStart.UNDISPATCHED, (s, c) -> { throw new IllegalStateException(); });
        assertEquals(List.of(Dispatchers.getIO(), true), List.of(scope.get(ContinuationInterceptor.Key), JobKt.isActive(scope)));
        assertNotSame(scope, second.d.getCoroutineContext());

        String read = "";
        for (int rotation : new int[] {90, 180}) {
            MediaFormat image = MediaFormat.createVideoFormat("image/heic", 1, 1);
            image.setInteger(MediaFormat.KEY_ROTATION, rotation);
            org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource("r" + rotation);
            ShadowMediaExtractor.addTrack(source, image, new byte[1]);
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource("r" + rotation);
            com.google.android.gms.internal.ads.v2_2 dest = new com.google.android.gms.internal.ads.v2_2();
            dest.f = 4000;
            dest.g = 3000;
            U.readHeifMetadata(dest, extractor);
            read += dest.c + "x" + dest.a + "@" + dest.d + " ";
        }
        assertEquals("3000x4000@90 4000x3000@180 ", read);
        assertEquals(new java.io.File(context.getFilesDir(), "datastore/s.pb"), U.getDataStoreFile(context, "s.pb"));
    }

    @Test
    public void coroutineHelpers() {
        Object[] out = new Object[1];
        for (CoroutineContext ctx : new CoroutineContext[] {EmptyCoroutineContext.INSTANCE, Dispatchers.getUnconfined()}) {
            Continuation<Object> completion = new Continuation<>() {
                public CoroutineContext getContext() {
                    return ctx;
                }

                public void resumeWith(Object result) {
                    out[0] = result;
                }
            };
            Continuation<Object> coroutine = (Continuation<Object>) U.createCoroutine((r, c) -> "ran on " + r, completion, completion);
            coroutine.resumeWith(Unit.INSTANCE);
            assertEquals(List.of("ran on " + completion, ctx), List.of(out[0], coroutine.getContext()));
            assertEquals("recv", U.callWithContext((r, c) -> c.getContext() == ctx ? r : null, "recv", completion));
            assertEquals(ctx == EmptyCoroutineContext.INSTANCE, coroutine == U.interceptContinuation(coroutine));
        }
    }
}
