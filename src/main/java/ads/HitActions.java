package ads;

import regions.HitType;

/** Maps an overlay region's type to the tap action number handleTap switches on. */
public final class HitActions {
    private HitActions() {
    }

    /** 1 CLICK, 2 RESUME, 3 SUSPEND, 4 TOGGLE_PAUSE, 5 END, 6 CLOSE, 7 OPEN_URL, 8 BEGIN; 0 for null. */
    public static int indexOf(HitType type) {
        return type == null ? 0 : type.ordinal() + 1;
    }
}
