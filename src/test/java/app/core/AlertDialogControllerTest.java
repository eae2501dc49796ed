/*
 * Robolectric tests that build an alert-dialog controller on a live activity context and check its
 * constructor state and its static view-swap helper. The first test builds a dialog with no style
 * attributes set. It expects zero layout ids, a shown title together with the window's no-title
 * feature, and the dialog held through a weak reference. The second test runs replaceView with a
 * custom view, then with a ViewStub, then with two nulls.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import com.QdanApp.WordWolf.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogControllerTest {
    private final Context context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void readsUnsetStyleAsDefaultsHoldsDialogWeaklyAndAsksForNoTitle() {
        AppDialog dialog = new AppDialog(context);
        var controller = new AlertDialogController(context, dialog, dialog.getWindow());
        // OR-ing the four ids gives zero only when every one of them is zero, so a single
        // assertion covers all the layouts.
        assertEquals(0, controller.alertDialogLayout | controller.listLayout | controller.buttonPanelLayout
                | controller.customLayout);
        assertTrue(controller.showTitle && dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(dialog, controller.dialogRef.b.get());
    }

    @Test
    public void replaceViewPrefersTheCustomViewAndInflatesStubs() {
        FrameLayout parent = new FrameLayout(context);
        FrameLayout custom = new FrameLayout(context);
        FrameLayout fallback = new FrameLayout(context);
        parent.addView(fallback);
        assertSame(custom, AlertDialogController.replaceView(custom, fallback));
        assertNull(fallback.getParent());

        ViewStub stub = new ViewStub(context, R.layout.gnt_small_template_view);
        parent.addView(stub);
        var inflated = AlertDialogController.replaceView(null, stub);
        assertTrue(inflated.getParent() == parent && inflated.findViewById(R.id.primary) != null);
        assertNull(AlertDialogController.replaceView(null, null));
    }
}
