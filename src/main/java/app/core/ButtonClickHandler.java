package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Click handler for an alert dialog's buttons (kind 0): button is positive, button2 negative,
 * button3 neutral. The dialog, held weakly, gets the click and is then dismissed.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final AlertDialogController controller;
    public DialogInterface.OnClickListener listener;

    public ButtonClickHandler(int kind, AlertDialogController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = (Dialog) controller.dialogRef.b.get();
        if (dialog == null) {
            return;
        }
        int which = view == controller.button ? DialogInterface.BUTTON_POSITIVE
                : view == controller.button2 ? DialogInterface.BUTTON_NEGATIVE
                : view == controller.button3 ? DialogInterface.BUTTON_NEUTRAL : 0;
        if (which != 0 && listener != null) {
            listener.onClick(dialog, which);
        }
        dialog.dismiss();
    }
}
