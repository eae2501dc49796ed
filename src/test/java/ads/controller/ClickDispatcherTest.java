/*
 * Checks ClickDispatcher on the view host of a slot built from a config: kind 0 counts a click and
 * leaves the slot loaded, while kind 1 closes it without adding to the count.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;

import ads.SlotFixture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    @Test
    public void kindZeroIsThePrimaryClickAndOtherKindsTheSecondary() {
        SlotFixture.sdk();
        AdViewHost host = new AdSlotImpl(RuntimeEnvironment.getApplication(), AdSdk.instance(), SlotFixture.config("c", null)).adView;
        new ClickDispatcher(host, 0).onClick(null);
        assertEquals("1 LOADED", host.clickCount + " " + host.state);
        new ClickDispatcher(host, 1).onClick(null);
        // The count stays at 1, so the close is not counted as a click.
        assertEquals("1 CLOSED", host.clickCount + " " + host.state);
    }
}
