/*
 * Checks that TouchInterceptLayout intercepts a touch only inside one of its controller's hit
 * regions, treats a failed region lookup as no hit and reports it to the overlay hub, and that the
 * context-only layout adds children with the layout params held in target.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import regions.HitRegion;
import regions.HitType;

@RunWith(RobolectricTestRunner.class)
public class TouchInterceptLayoutTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void interceptsOnlyOverAHitRegionAndCountsAnErrorAsNoHit() {
        OverlayHub hub = new OverlayHub(ctx);
        OverlayController controller = new OverlayController(null, hub);
        controller.regions.add(new HitRegion(HitType.CLICK, null, new RectF(0, 0, 10, 10), 0));
        TouchInterceptLayout layout = new TouchInterceptLayout(controller, ctx);
        MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // (5, 5) lies inside the 10 × 10 region at the origin; (50, 50) lies outside it.
        assertTrue(layout.onInterceptTouchEvent(event));
        event.setLocation(50, 50);
        assertFalse(layout.onInterceptTouchEvent(event));
        // A region without bounds makes the lookup throw.
        controller.regions.add(new HitRegion(HitType.CLICK, null, null, 0));
        event.setLocation(5, 5);
        assertFalse(layout.onInterceptTouchEvent(event));
        // The hub's first error message begins with the exception's class name.
        assertTrue(hub.errors.get(0).message.startsWith("java.lang.NullPointerException"));
    }

    @Test
    public void modeOneAddsAChildWithTheHeldLayoutParams() {
        TouchInterceptLayout layout = new TouchInterceptLayout(ctx);
        layout.target = new FrameLayout.LayoutParams(20, 30);
        View child = new View(ctx);
        layout.addView(child);
        assertSame(layout, child.getParent());
        // addView without params gives the child the held target params.
        assertSame(layout.target, child.getLayoutParams());
    }
}
