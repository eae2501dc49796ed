/*
 * Reads the theme's alert dialog style into layout resource ids and a title flag, keeps the dialog
 * both directly and inside a weakly referencing mw1 holder, and asks the dialog's delegate for
 * window feature 1, which is Window.FEATURE_NO_TITLE. The public view, button, adapter and text
 * fields hold the dialog's widgets and content, and the static replaceView chooses which of two
 * candidate panels to use.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.QdanApp.WordWolf.R;
import com.google.android.gms.internal.ads.mw1;

import styles.Styleables;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final ButtonClickHandler buttonHandler = new ButtonClickHandler(0, this);
    public final int buttonPanelLayout;
    public Button button;
    public Button button2;
    public final AppDialog dialog;
    public final mw1 dialogRef;
    public View customPanel;
    public final int customLayout;
    /**
     * Starts at -1, which matches no list position, so no item counts as checked until a real
     * index is stored.
     */
    public int checkedItem = -1;
    public Drawable icon;
    public ImageView iconView;
    public final Context context;
    public ListAdapter adapter;
    public AlertController$RecycleListView listView;
    public TextView title;

    public AlertDialogController(Context context, AppDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        mw1 dialogReference = new mw1();
        dialogReference.b = new WeakReference(dialog);
        this.dialogRef = dialogReference;
        // The attribute set is null, so every value comes from the theme's alertDialogStyle or its
        // defaults. Indexes are positions within Styleables.alertDialog, and a missing resource id
        // reads as 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);
        this.alertDialogLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.buttonPanelLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.customLayout = obtainStyledAttributes.getResourceId(3, 0);
        // Defaults to true when the style leaves index 6 unset.
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // Recycled only after every read, because a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle();
        // Window features must be requested before content is added, so this happens here in the
        // constructor.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Prefers view over view2. When view is null, view2 is returned as is, or inflated if it is a
     * ViewStub. Otherwise view2 is detached from its parent and view is returned, inflated if it
     * is a stub. Inflating a stub puts the new layout in the stub's place and returns it, and a
     * result that is not a ViewGroup throws ClassCastException.
     */
    public static ViewGroup replaceView(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }
    public final int alertDialogLayout;
    public final int listLayout;
    public TextView message;
    public Button button3;
    public final boolean showTitle;
    public NestedScrollView textSpace;
    public CharSequence message2;
    public final Window window;
}
