package ads.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.uz;

import controller.AdEventSource;

/**
 * Holds a slot's ad container. Once a height-to-width ratio is set, the view's height follows its
 * measured width (320 wide at 0.15625 gives 50).
 */
public final class AdContainerView extends FrameLayout implements AdEventSource {
    public final FrameLayout container;
    public final uz adConfig;
    /** 0 until the ratio is known; then height = width * ratio. */
    public double heightToWidthRatio;

    public AdContainerView(Context context, FrameLayout container, uz adConfig) {
        super(context);
        this.container = container;
        this.adConfig = adConfig;
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setConfigHeightToWidthRatio(double ratio) {
        this.heightToWidthRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightToWidthRatio > 0 && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * heightToWidthRatio),
                    View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
