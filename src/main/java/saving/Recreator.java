package saving;

import android.os.Bundle;
import app.holder.MultiHolder;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Remembers the classes to build again after the owner is recreated. Creating it registers it
 * with the store holder under "androidx.savedstate.Restarter"; its saved state lists the class
 * names under "classes_to_restore".
 */
public final class Recreator implements StateProvider {
    public final LinkedHashSet<String> classNames = new LinkedHashSet<>();

    public Recreator(MultiHolder store) {
        store.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classNames));
        return bundle;
    }
}
