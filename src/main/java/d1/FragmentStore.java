package d1;

import java.util.HashMap;
import java.util.Map;

/** The active fragments, by id. */
public final class FragmentStore {
    public final Map<String, Fragment> active = new HashMap<>();

    /** The active fragment with the id, or null. */
    public Fragment r(String who) {
        return active.get(who);
    }
}
