package params;

/** Opening parameters of a full-screen ad. */
public final class AdParams {
    /** Background colour as "#RRGGBB" or "#AARRGGBB". */
    public Object backgroundColor;
    /** A state.StateHolder whose value is the display.DisplaySettings. */
    public Object settingsHolder;
    /** Orientation code, 0 for the display settings' one. */
    public int orientation;
}
