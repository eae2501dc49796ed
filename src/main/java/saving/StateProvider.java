package saving;

import android.os.Bundle;

/** Supplies the state to save under its registered key. */
public interface StateProvider {
    Bundle saveState();
}
