/*
 * Checks that SystemUiListener and ImmersiveModeListener both set the decor view's system UI
 * visibility back to 2822 after each change. This holds whether the change cleared all flags or
 * set fullscreen.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SystemUiListener and ImmersiveModeListener. */
@RunWith(RobolectricTestRunner.class)
public class SystemUiListenerTest {
    @Test
    public void bothListenersSetTheImmersiveFlagsAgainOnEveryChange() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        for (View.OnSystemUiVisibilityChangeListener listener
                : new View.OnSystemUiVisibilityChangeListener[] {new SystemUiListener(window), new ImmersiveModeListener(window)}) {
            // Each change is applied to the decor view first and only then reported to the
            // listener.
            for (int change : new int[] {0, View.SYSTEM_UI_FLAG_FULLSCREEN}) {
                decor.setSystemUiVisibility(change);
                listener.onSystemUiVisibilityChange(change);
                assertEquals(2822, decor.getSystemUiVisibility());
            }
        }
    }
}
