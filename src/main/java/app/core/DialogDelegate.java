package app.core;

import android.app.Dialog;

/** Passes window requests on to its dialog. */
public final class DialogDelegate {
    public final Dialog dialog;

    public DialogDelegate(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Must run before the dialog's content is set; returns whether the feature is on. */
    public boolean requestWindowFeature(int featureId) {
        return dialog.requestWindowFeature(featureId);
    }
}
