/*
 * Robolectric tests for a download manager that turns an ad slot's auxiliary resources into
 * download requests, drains a primary and a secondary backoff queue into at most three active
 * downloads, writes finished files to a cache store and times retries on its handler. task() wraps
 * keys in a slot config inside a ResourceRequest. Each test pauses the manager's looper so posted
 * work runs only when the test idles it, then calls drain() and reads the manager's fields: the
 * active list, each request's started and remaining resources, and the pending retry token.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adconfig.AuxiliaryResource;
import adinfo.AdHandlerKey;
import ads.SlotFixture;
import ads.controller.MediaKind;
import android.os.Handler;
import android.os.SystemClock;
import cache.DownloadRequest;
import cache.DownloadTask;
import download.DownloadClient;
import com.sun.net.httpserver.HttpServer;
import files.FileStore;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import queue.BackoffQueue;
import request.ResourceRequest;

@RunWith(RobolectricTestRunner.class)
public class AuxiliaryResourceDownloadManagerTest {
    private final FileStore store = new FileStore(RuntimeEnvironment.getApplication().getCacheDir());
    private final AuxiliaryResourceDownloadManager m =
            new AuxiliaryResourceDownloadManager(null, new DownloadClient(store), new runtime.DownloadContext(store));
    /** The slots the requests hold weakly. */
    private final List<Object> slots = new ArrayList<>();

    /** Where the resources are served; while null they have no URL and each download fails at once. */
    private String base;

    /** A slot's resources, the first its main one. */
    private DownloadRequest task(MediaKind kind, int variant, String... keys) {
        ArrayList<Object> resources = new ArrayList<>();
        for (String key : keys) {
            // With base set, a resource's URL is base followed by its key, which is what the
            // server's handler routes on; for example, key r2 becomes base + "r2" and is answered
            // with 404.
            resources.add(new AuxiliaryResource(key, base == null ? null : base + key));
        }
        return m.createTask(request(new slot.SlotConfig(null,
                new AdHandlerKey("", null, 0, null, kind, variant, resources, resources.get(0)), null, null)));
    }

    private ResourceRequest request(Object slot) {
        // Keeping each slot in this list holds it strongly for the length of the test, since the
        // request only holds it weakly.
        slots.add(slot);
        return new ResourceRequest(slot, 0);
    }

    private static String keys(Collection<?> resources) {
        List<String> keys = new ArrayList<>();
        // Active downloads and request lists can contain either DownloadTask entries or bare
        // AuxiliaryResource entries, so the key is read from whichever type is present.
        resources.forEach(r -> keys.add(r instanceof DownloadTask ? ((DownloadTask) r).resource.key : ((AuxiliaryResource) r).key));
        return keys.toString();
    }

    @Test
    public void createTaskDropsTheMainMovieResourceUnlessVariant1() {
        // A movie with variant 0 drops its main resource, so main, a leaves only a. Variant 1 and
        // images keep both. A movie whose only resource is the main one gives no task at all.
        assertEquals("[a]", keys(task(MediaKind.MOVIE, 0, "main", "a").remaining));
        assertEquals("[main, a]", keys(task(MediaKind.MOVIE, 1, "main", "a").remaining));
        assertEquals("[main, a]", keys(task(MediaKind.IMAGE, 0, "main", "a").remaining));
        assertNull(task(MediaKind.MOVIE, 0, "main"));
        // A request with no slot, and a fixture config built with a null second argument, both
        // give null rather than a task.
        assertNull(m.createTask(new ResourceRequest(null, 0)));
        assertNull(m.createTask(request(SlotFixture.config("s", null))));
    }

    @Test
    public void atMostThreeTasksPrimaryFirstCachedSkippedOneTaskPerResource() {
        // Pausing the looper stops callbacks posted by drain() from running, so the assertions see
        // the state right after the drain.
        shadowOf(((Handler) m.handler).getLooper()).pause();
        ((DownloadClient) m.client).entryFor(new AuxiliaryResource("c", null)).complete = true;
        DownloadRequest primary = task(MediaKind.IMAGE, 0, "c", "r1", "r2");
        DownloadRequest secondary = task(MediaKind.IMAGE, 0, "r2", "r3", "r4");
        ((BackoffQueue) m.secondaryQueue).add(secondary);
        ((BackoffQueue) m.primaryQueue).add(primary);
        m.drain();
        // Primary's r1 and r2 come first, then secondary's r3. r2 is shared, so secondary joins
        // that task instead of taking a place of its own, and r4 has to wait because three active
        // downloads is the cap.
        assertEquals("[r1, r2, r3]", keys((List<?>) m.activeTasks));
        assertEquals(List.of(primary, secondary), ((DownloadTask) ((List<?>) m.activeTasks).get(1)).requests);
        assertEquals("[r1, r2]", keys(primary.started));
        // r4 is still left in secondary's remaining resources because all three places are taken.
        assertEquals("[r4]", keys(secondary.remaining));
    }

    @Test
    public void finishedDownloadsAreWrittenAndFreeTheirPlacesAndEveryDownloadQuitsItsThread() throws Exception {
        HttpServer server = SlotFixture.serve(ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            byte[] body = (range == null ? "abc" : "c").getBytes();
            ex.getResponseHeaders().add("Content-Range", "bytes 2-2/3");
            // The server answers r2 with 404, a request with a Range header with 206 and just the
            // last byte, and any other request with 200 and the full body abc.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/r2") ? 404 : range == null ? 200 : 206, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        ShadowLooper looper = shadowOf(((Handler) m.handler).getLooper());
        looper.pause();
        base = SlotFixture.url(server, "/");
        // r1 starts with two bytes in the store, and a Range request is answered with just c, so
        // the check that r1 reads abc holds whether the download resumes or fetches everything.
        Files.write(new File((File) store.directory, "r1").toPath(), "ab".getBytes());
        ((BackoffQueue) m.secondaryQueue).add(task(MediaKind.IMAGE, 0, "r3", "r4"));
        ((BackoffQueue) m.primaryQueue).add(task(MediaKind.IMAGE, 0, "r1", "r2"));
        m.drain();
        List<DownloadTask> first = new ArrayList<>((List<DownloadTask>) m.activeTasks);
        assertEquals("[r1, r2, r3]", keys(first));
        // Each idle lets the handler run the posted completions; once they free their places r4
        // can start, and the wait ends when the active list is empty.
        SlotFixture.await(() -> {
            looper.idle();
            return ((List<?>) m.activeTasks).isEmpty();
        });
        server.stop(0);
        for (String key : new String[] {"r1", "r3", "r4"}) {
            assertEquals("abc", new String(Files.readAllBytes(new File((File) store.directory, key).toPath())));
            assertTrue(((DownloadClient) m.client).entryFor(new AuxiliaryResource(key, base + key)).complete);
        }
        // The download that got a 404 for r2 must not be marked complete.
        assertFalse(((DownloadClient) m.client).entryFor(new AuxiliaryResource("r2", base + "r2")).complete);
        // Each download runs on its own thread, and joining with a timeout checks that every one
        // of them has actually ended.
        for (DownloadTask task : first) {
            ((Thread) task.client.thread).join(5000);
            assertFalse(((Thread) task.client.thread).isAlive());
        }
    }

    @Test
    public void idleRetriesWaitTheBackoffAndAStaleTokenIsIgnored() throws Exception {
        ShadowLooper looper = shadowOf(((Handler) m.handler).getLooper());
        looper.pause();
        ((BackoffQueue) m.secondaryQueue).add(task(MediaKind.IMAGE, 0, "s"));
        m.drain();
        // With base still null the only resource, s, has no URL and fails at once, and the first
        // retry is expected 1000 ms later.
        assertEquals(1000, retryDelay(looper, null));
        Object token = m.pendingToken;
        // Running the retry runnable with a fresh token rather than the pending one must do
        // nothing: the token is kept and no download starts.
        new tasks.IndexedRunnable(5, m, new Object()).run();
        assertTrue(m.pendingToken == token && ((List<?>) m.activeTasks).isEmpty());
        ((BackoffQueue) m.primaryQueue).add(task(MediaKind.IMAGE, 0, "p"));
        // Once the first 1000 ms have passed with a primary request now queued, the test expects
        // the next retry after 500 ms and the one after that back at 1000 ms.
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(500, retryDelay(looper, token));
        token = m.pendingToken;
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(1000, retryDelay(looper, token));
    }

    /** Waits until the failed downloads have timed a retry other than oldToken's, and gives its delay. */
    private long retryDelay(ShadowLooper looper, Object oldToken) throws Exception {
        SlotFixture.await(() -> {
            looper.idle();
            return m.pendingToken != null && m.pendingToken != oldToken;
        });
        // The delay is the looper's next scheduled time minus the current uptime; for example, a
        // task at now + 1000 gives 1000.
        return looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }
}
