/*
 * FrameLayout whose mode is fixed by the constructor used. Mode 0, built with an
 * OverlayController, intercepts a touch only when it lands in one of the controller's hit regions.
 * Mode 1, built from a context alone, adds each child with target cast to
 * FrameLayout.LayoutParams.
 */
package app.ui;

import logging.ErrorLogUtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class TouchInterceptLayout extends FrameLayout {
    public final int mode;
    public Object target;

    public TouchInterceptLayout(OverlayController controller, Context context) {
        super(context);
        mode = 0;
        target = controller;
    }

    @Override
    public void addView(View child) {
        if (mode == 1) {
            addView(child, (FrameLayout.LayoutParams) target);
            return;
        }
        super.addView(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode != 0) {
            return super.onInterceptTouchEvent(event);
        }
        OverlayController controller = (OverlayController) target;
        boolean result = false;
        try {
            // Returning true takes the gesture from the children so this layout handles it. Any
            // exception is reported through the hub and the touch is left to the children.
            if (controller.findHitRegion(event.getX(), event.getY()) != null) {
                result = true;
            }
        } catch (Exception e) {
            controller.hub.reportError(ErrorLogUtil.fromThrowable(e));
        }
        return result;
    }

    public TouchInterceptLayout(Context context) {
        super(context);
        mode = 1;
    }
}
