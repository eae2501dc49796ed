/*
 * Checks that a dispatcher's reports and beacons travel through a two-worker pool and arrive at
 * the fixture's local server as real HTTP requests. The test queues one event report and four
 * beacon fires, drains the workers, then reduces each recorded request to a sortable label.
 * Comparing sorted counts means the order in which the two workers deliver does not matter.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reporting.WorkerPool;
import beacon.Beacon;
import beacon.BeaconInfo;
import beacon.BeaconType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import report.BeaconReport;

public class AdDispatcherTest extends AdFixture {
    @Test
    public void reportsAndBeaconsReachTheServerThroughTheWorkers() {
        WorkerPool pool = pool(2);
        // pool() has already registered one subscriber, so this second one makes every queued
        // report and beacon go out twice.
        log.d.add(new ReportSubscriber(pool, client, env));
        AdDispatcher d = dispatcher(new Beacon(BeaconType.IMPRESSION, "http://" + url("/imp"), "ua-imp"),
                new Beacon(BeaconType.CLICK_BEACON, "http://" + url("/clk"), "ua-clk"), new Beacon(BeaconType.CLOSE, "http://" + url("/close"), null));

        // Creating a report sends nothing: the only event requests come from the sendReport call
        // below.
        BeaconReport created = d.createReport(5L, 0.5, true);
        assertTrue(created.type == 3 && created.marked);
        BeaconInfo info = new BeaconInfo();
        info.values.put("x", "y");
        HashMap params = new HashMap();
        params.put("p", 7);
        d.sendReport(4, 1200L, 0.25, info, params);
        d.fireBeacon(BeaconType.IMPRESSION);
        d.fireBeacon(BeaconType.IMPRESSION);
        d.fireBeacon(BeaconType.CLICK_BEACON);
        d.fireBeacon(BeaconType.CLICK_BEACON);
        // Drains each worker's looper so that all requests have reached the server before they are
        // read.
        idle(pool);

        List<String> seen = new ArrayList<>();
        for (String[] r : requests) {
            boolean ev = r[0].startsWith("GET /ev?");
            // Event requests collapse to "ev" because their query is checked on the next line.
            // Beacon requests keep their path and User-Agent.
            seen.add(ev ? "ev" : r[0] + " " + r[1]);
            // Each event request carries code 4, timestamp 1200, and the info and parameter pairs
            // in its query.
            assertTrue(r[0], !ev || r[0].contains("e=4") && r[0].contains("ts=1200") && r[0].contains("x=y") && r[0].contains("p=7"));
        }
        Collections.sort(seen);
        // Two subscribers: each report and beacon goes out once for each; IMPRESSION fires only once.
        assertEquals(List.of("GET /clk ua-clk", "GET /clk ua-clk", "GET /clk ua-clk", "GET /clk ua-clk",
                "GET /imp ua-imp", "GET /imp ua-imp", "ev", "ev"), seen);
    }
}
