package d1;

import android.content.Intent;

/** A fragment. */
public class Fragment {
    /** Receives the result of an activity it launched; the base ignores it, subclasses act on it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
