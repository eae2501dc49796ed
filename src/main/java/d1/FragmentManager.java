package d1;

import java.util.ArrayDeque;

/** A fragment manager: E holds the launched requests (LaunchedFragmentInfo), newest last; c its fragments. */
public final class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> E = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
}
