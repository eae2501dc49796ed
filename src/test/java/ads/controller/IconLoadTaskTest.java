/*
 * Checks IconLoadTask and InfoIconLoadTask for kinds 0 and 1. Every run hands null to its
 * consumer, and only the kind 0 runs log, each with a message naming its own async method.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** IconLoadTask and InfoIconLoadTask. */
@RunWith(RobolectricTestRunner.class)
public class IconLoadTaskTest {
    @Test
    public void everyKindAnswersNullAndKindZeroLogsThatTheAdIsNotLoaded() {
        List<Object> images = new ArrayList<>();
        for (int kind = 0; kind < 2; kind++) {
            new IconLoadTask(images::add, kind).run();
            new InfoIconLoadTask(images::add, kind).run();
        }
        assertEquals(Arrays.asList(null, null, null, null), images);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("com.five_corp.ad.FiveAdNative");
        // Two runs have kind 0, one per task, and they give the two entries in run order.
        assertEquals(2, logs.size());
        assertEquals("You can use `loadIconImageAsync` after ad is loaded.", logs.get(0).msg);
        assertEquals("You can use `loadInformationIconImageAsync` after ad is loaded.", logs.get(1).msg);
    }
}
