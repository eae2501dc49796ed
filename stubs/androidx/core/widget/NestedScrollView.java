// Stand-in for AndroidX Core's NestedScrollView (outside code that can't be had here).
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

/** A scroll view that can sit inside another scrolling parent. */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
