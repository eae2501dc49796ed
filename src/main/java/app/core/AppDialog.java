package app.core;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose window requests go through its delegate. */
public class AppDialog extends Dialog {
    private final DialogDelegate delegate = new DialogDelegate(this);

    public AppDialog(Context context) {
        super(context);
    }

    public DialogDelegate getDelegate() {
        return delegate;
    }
}
