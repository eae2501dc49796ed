// Stand-in for AndroidX AppCompat's AlertController.RecycleListView (outside code that can't be had here).
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ListView;

/** The list view an alert dialog shows its items in. */
public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context) {
        super(context);
    }
}
