package styles;

import com.QdanApp.WordWolf.R;

/** Styleable attribute arrays the code reads. */
public final class Styleables {
    /** R.styleable.AlertDialog: android:layout first, then the rest in name order (see res/values/attrs.xml). */
    public static final int[] alertDialog = R.styleable.AlertDialog;

    private Styleables() {
    }
}
