/*
 * Checks that the user agent is a fixed prefix followed by a News part and a Game part, each
 * present only when its ID is not null.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserAgentInfoTest {
    @Test
    public void userAgentNamesTheIdsThatAreSet() {
        assertEquals("Flutter-GMA-8.0.0_News-n1_Game-g2", new UserAgentInfo("n1", "g2").getUserAgent());
        assertEquals("Flutter-GMA-8.0.0_Game-g2", new UserAgentInfo(null, "g2").getUserAgent());
        assertEquals("Flutter-GMA-8.0.0", new UserAgentInfo().getUserAgent());
    }
}
