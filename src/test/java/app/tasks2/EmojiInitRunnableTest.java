/*
 * Checks the load state each EmojiInitRunnable leaves on the registry, that the kind 3 run loads
 * inside its trace section, and that with no registry set the run still opens and closes that
 * section.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;

import emoji.EmojiRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class EmojiInitRunnableTest {
    @Test
    public void laterKindsLoadEmojiInsideTheTraceSection() {
        List<String> open = new ArrayList<>();
        // The loader copies the names of the trace sections open at that moment, so open shows
        // where loading ran.
        EmojiRegistry registry = new EmojiRegistry(() -> open.addAll(ShadowTrace.getCurrentSections()));
        EmojiRegistry.instance = registry;
        EmojiInitRunnable.sharedInstance.run();
        new EmojiInitRunnable(null, 5).run();
        new EmojiInitRunnable(1).run();
        assertEquals(3, registry.loadState);
        new EmojiInitRunnable(3).run();
        assertEquals(1, registry.loadState);
        assertEquals(Arrays.asList("EmojiCompat.EmojiCompatInitializer.run"), open);
        EmojiRegistry.instance = null;
        new EmojiInitRunnable(3).run();
        assertEquals(0, ShadowTrace.getCurrentSections().size());
        // No section is left open, and two have closed over the whole test.
        assertEquals(2, ShadowTrace.getPreviousSections().size());
    }
}
