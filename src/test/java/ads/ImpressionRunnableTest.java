/*
 * Checks ImpressionRunnable for each adapter kind, plus one destroyed dispatcher. Each run stores
 * the wall-clock time as the last impression, queues report 1 and calls reportAdImpression, while
 * the impression beacon is queued only on the first run. A destroyed dispatcher still reports but
 * stops the adapter calls.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reporting.WorkerPool;
import beacon.Beacon;
import beacon.BeaconType;
import java.util.List;
import org.junit.Test;

public class ImpressionRunnableTest extends AdFixture {
    @Test
    public void impressionIsStoredReportedBeaconedAndToldToTheAdapterUntilDestroy() throws Exception {
        WorkerPool pool = pool(0);
        for (int kind = 0; kind < 5; kind++) {
            AdDispatcher d = dispatcher(new Beacon(BeaconType.IMPRESSION, "imp", null));
            // Kind 4 takes the banner handler (4 % 4 = 0) and is destroyed.
            d.callbackHolder.nativeRef.set(handler(kind % 4));
            d.isDestroyed = kind == 4;
            long before = System.currentTimeMillis();
            new ImpressionRunnable(d, 1500L, 2.0, null).run();

            // The stored time falls between the clock readings taken before and after the run.
            assertTrue(d.config.lastImpressionTime >= before && d.config.lastImpressionTime <= System.currentTimeMillis());
            assertEquals(List.of("report 1", "beacon imp"), queued(pool));
            // A second impression is reported again, but the impression beacon fired already.
            new ImpressionRunnable(d, 1600L, 2.0, null).run();
            assertEquals(List.of("report 1"), queued(pool));
            assertEquals("kind " + kind, kind == 4 ? List.of() : List.of("reportAdImpression", "reportAdImpression"), calls);
            calls.clear();
        }
    }
}
