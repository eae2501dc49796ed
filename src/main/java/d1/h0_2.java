package d1;

import java.util.ArrayDeque;

/** A fragment manager: E holds the launched requests (d0_2), newest last; c its fragments. */
public final class h0_2 {
    public final ArrayDeque<d0_2> E = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
}
