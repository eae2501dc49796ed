/*
 * Tests the helpers on MediationUtils.INSTANCE: debug logging, topic conversion, restricted users,
 * error builders, task and coroutine bridges, a run-all helper that collects errors, factory
 * checks, scoped requests, HEIF metadata and data store paths. The tests use MediationFixture's
 * await, fake and out, and several set static state that they reset afterwards.
 */
package ads.mediation;

import static org.junit.Assert.*;

import android.adservices.topics.*;
import android.media.*;
import com.google.android.gms.internal.ads.*;
import errors.AdError;
import ha.CompletableTask;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

public class MediationUtilsTest extends MediationFixture {
    static final MediationUtils U = MediationUtils.INSTANCE;

    @Test
    public void debugLoggingTopicsRestrictedUserAndErrors() throws Exception {
        // Enabling is not immediate, so the loop polls up to 500 times, 10 ms apart, which is
        // about five seconds.
        zl.a.value = true;
        android.provider.Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        U.updateDebugLogging(context);
        for (int i = 0; i < 500 && !t8.AdDebugLogging.enabled; i++) Thread.sleep(10);
        zl.a.value = false;
        assertTrue(t8.AdDebugLogging.enabled);

        // One plain topic with ID 10010 and one encrypted topic with key identifier key are
        // converted, and the first of each is read back.
        v3.TopicsResponse topics = U.convertTopics(new GetTopicsResponse.Builder(List.of(new Topic(2L, 5L, 10010)),
                List.of(new EncryptedTopic(new byte[] {1}, "key", new byte[] {2}))).build());
        String found = topics.topics.get(0).topicId + topics.encryptedTopics.get(0).keyIdentifier + " ";
        // These are pairs for RequestConfiguration: {1, -1} and {0, 1} count as restricted, while
        // {0, 0} does not.
        for (int[] config : new int[][] {{1, -1}, {0, 1}, {0, 0}}) {
            p8.AdsSettingsManager.getInstance().requestConfiguration = new i8.RequestConfiguration(config[0], config[1]);
            found += U.isRestrictedUser() + " ";
        }
        // Puts -1, -1 back so later tests do not see these values.
        p8.AdsSettingsManager.getInstance().requestConfiguration = new i8.RequestConfiguration(-1, -1);
        // The child-user error is 103 in the mediation domain. The SDK error keeps its code 2 in
        // the SDK domain, and the mediation error keeps 1 in the mediation domain.
        for (AdError e : new AdError[] {U.createChildUserError(), U.createPangleSdkError(2, "x"), U.createMediationPangleError(1, "y")}) {
            found += e.code + e.domain + " ";
        }
        assertEquals("10010key true true false 103com.google.ads.mediation.pangle 2com.pangle.ads 1com.google.ads.mediation.pangle ", found);
    }

    @Test
    public void awaitTaskEndsAsTheTaskDid() {
        Exception boom = new IllegalStateException();
        // For k from 0 to 2 the task is finished before awaiting; for k from 3 to 5 it is finished
        // inside the block after awaitTask has returned. end picks a result, a failure or a cancel
        // in each half.
        for (int k = 0; k < 6; k++) {
            CompletableTask<Object> task = new CompletableTask<>();
            int end = k % 3;
            Runnable finish = () -> {
                if (end == 0) task.setResult("value"); else if (end == 1) task.setException(boom); else task.cancel();
            };
            if (k < 3) finish.run();
            Object outcome = await((s, c) -> {
                Object result = U.awaitTask(task, c);
                finish.run();
                return result;
            });
            // A cancelled task surfaces as a CancellationException, which await returns rather
            // than throws.
            out.add(outcome instanceof java.util.concurrent.CancellationException ? "cancelled" : outcome);
        }
        assertEquals(List.of("value", boom, "cancelled", "value", boom, "cancelled"), out);
    }

    @Test
    public void cleanUpsAllRunFirstErrorThrownRestSuppressed() {
        List<i5.DataMigration> migrations = new ArrayList<>();
        for (int id : new int[] {1, 2, 3, 4}) {
            migrations.add(fake(i5.DataMigration.class, (p, m, a) -> {
                // Item 2 declines, so it neither migrates nor cleans up. The other items append
                // their ID to the data and record their cleanup in out.
                if (m.getName().equals("shouldMigrate")) return id != 2;
                if (a != null) return a[0] + "+" + id;
                out.add(id);
                // The cleanups of 1 and 3 throw, and the cleanup of 4 returns normally.
                if (id != 4) throw new RuntimeException("" + id);
                return null;
            }));
        }
        Object[] data = {"v"};
        Throwable thrown = (Throwable) await((s, c) -> U.runAllCollectingErrors(migrations, t -> data[0] = t.invoke(data[0]), c));
        // The first error, 1, is thrown with 3 suppressed on it. data went v, v+1, v+1+3, v+1+3+4,
        // and every item that took part was cleaned up, even after 1 failed.
        assertEquals(List.of("1", "3", "v+1+3+4", List.of(1, 3, 4)),
                List.of(thrown.getMessage(), thrown.getSuppressed()[0].getMessage(), data[0], out));
    }

    @Test
    public void lineInterstitialNeedsAnApplicationId() throws Exception {
        // A null application ID is also reported through the callback.
        create(U, "createLineInterstitialAd", null);
        // An empty ID fails with NoSuchElementException and reports AdError 101 in the mediation
        // domain as the second entry in out.
        assertTrue(((kotlin.Result.Failure) create(U, "createLineInterstitialAd", "")).exception instanceof NoSuchElementException);
        assertEquals(List.of(101, "com.google.ads.mediation.line", 2), List.of(((AdError) out.get(1)).code, ((AdError) out.get(1)).domain, out.size()));
        // With an ID the factory returns the ad, which keeps the shared callback as its errorSink.
        assertSame(callback, ((LineInterstitialAd) create(U, "createLineInterstitialAd", "app")).errorSink);
    }

    @Test
    public void scopedRequestHeifMetadataAndDataStoreFile() throws Exception {
        // Scoped requests run on the IO dispatcher, and each one gets its own context.
        CoroutineContext scope = U.createScopedRequest("a", null, w0.DataStoreDefaults.NO_MIGRATIONS).scope.getCoroutineContext();
        assertSame(Dispatchers.getIO(), scope.get(ContinuationInterceptor.Key));
        assertNotSame(scope, U.createScopedRequest("b", null, w0.DataStoreDefaults.NO_MIGRATIONS).scope.getCoroutineContext());

        v2_2 dest = new v2_2();
        // dest starts with f = 4000 and g = 3000. For rotation 90 the two are swapped into c and
        // a, and for 180 they are kept, giving 3000x4000@90 and then 4000x3000@180.
        dest.f = 4000;
        dest.g = 3000;
        for (int rotation : new int[] {90, 180}) {
            MediaFormat image = MediaFormat.createVideoFormat("image/heic", 1, 1);
            image.setInteger(MediaFormat.KEY_ROTATION, rotation);
            // The shadow extractor serves one HEIC track with the rotation set for each data
            // source name.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource("r" + rotation), image, new byte[1]);
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource("r" + rotation);
            U.readHeifMetadata(dest, extractor);
            out.add(dest.c + "x" + dest.a + "@" + dest.d);
        }
        assertEquals(List.of("3000x4000@90", "4000x3000@180"), out);
        // The file lands under datastore in the app's files directory.
        assertEquals(new java.io.File(context.getFilesDir(), "datastore/s.pb"), U.getDataStoreFile(context, "s.pb"));
    }

    @Test
    public void coroutineHelpers() {
        for (CoroutineContext ctx : new CoroutineContext[] {EmptyCoroutineContext.INSTANCE, Dispatchers.getUnconfined()}) {
            // The fake continuation returns ctx for getContext, the only call here with no
            // arguments, and records what resumeWith passes.
            Continuation<Object> completion = fake(Continuation.class, (p, m, a) -> a == null ? ctx : out.add(a[0]));
            Continuation<Object> coroutine = (Continuation<Object>) U.createCoroutine((r, c) -> r == completion ? "ran" : null, completion, completion);
            // Resuming runs the block with completion as its receiver, so the block's "ran"
            // reaches completion.
            coroutine.resumeWith(Unit.INSTANCE);
            assertEquals(List.of("ran", ctx), List.of(out.remove(0), coroutine.getContext()));
            assertEquals("recv", U.callWithContext((r, c) -> c.getContext() == ctx ? r : null, "recv", completion));
            // With an empty context, interceptContinuation gives back the same continuation; with
            // the unconfined dispatcher it returns a different one.
            assertEquals(ctx == EmptyCoroutineContext.INSTANCE, coroutine == U.interceptContinuation(coroutine));
        }
    }
}
