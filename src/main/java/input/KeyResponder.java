package input;

import android.view.KeyEvent;
import keys.KeyCallback;

/** Passes a key event on and tells the callback whether it was handled. */
public interface KeyResponder {
    void handleEvent(KeyEvent event, KeyCallback callback);
}
