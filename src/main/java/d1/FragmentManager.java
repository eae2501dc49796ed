package d1;

import java.util.ArrayDeque;

/** A fragment manager: {@link #launchedFragments} holds the launched requests (LaunchedFragmentInfo), newest last; {@link #fragmentStore} its fragments. */
public final class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}
