package q1;

import java.util.List;

import codec.CodecUtils;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new one-element mutable list. */
    public static List h(Object element) {
        return CodecUtils.wrapArgs(element);
    }
}
