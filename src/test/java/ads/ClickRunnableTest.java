/*
 * Checks ClickRunnable for each adapter kind, plus one destroyed dispatcher. Action 0 queues the
 * click beacon on every run without calling the adapter. Action 1 queues nothing and reports the
 * click to the adapter, adding onAdLeftApplication for every kind except rewarded (2). A destroyed
 * dispatcher still fires the beacon but makes no calls.
 */
package ads;

import static org.junit.Assert.assertEquals;

import app.reporting.WorkerPool;
import beacon.Beacon;
import beacon.BeaconType;
import java.util.List;
import org.junit.Test;

public class ClickRunnableTest extends AdFixture {
    @Test
    public void actionZeroFiresTheBeaconOthersTellTheAdapterByKindUntilDestroy() throws Exception {
        WorkerPool pool = pool(0);
        for (int kind = 0; kind < 5; kind++) {
            AdDispatcher d = dispatcher(new Beacon(BeaconType.CLICK_BEACON, "clk", null));
            // Kind 4 reuses the banner handler (4 % 4 = 0) and differs only in being destroyed.
            d.callbackHolder.nativeRef.set(handler(kind % 4));
            d.isDestroyed = kind == 4;
            new ClickRunnable(d, 0).run();
            new ClickRunnable(d, 0).run();
            // Unlike the impression beacon, the click beacon is queued again on the second run.
            assertEquals(List.of("beacon clk", "beacon clk"), queued(pool));
            assertEquals(List.of(), calls);
            new ClickRunnable(d, 1).run();
            assertEquals(List.of(), queued(pool));
            assertEquals("kind " + kind, kind == 4 ? List.of() : kind == 2 ? List.of("reportAdClicked") : List.of("reportAdClicked", "onAdLeftApplication"), calls);
            calls.clear();
        }
    }
}
