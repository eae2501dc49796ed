package display;

/** An ad view's display state; a change is made by building a new one with of(). */
public final class ViewState {
    public final Object source;
    public final int mode;
    public final int level;
    public final boolean enabled;
    public final Object extra;

    private ViewState(Object source, int mode, int level, boolean enabled, Object extra) {
        this.source = source;
        this.mode = mode;
        this.level = level;
        this.enabled = enabled;
        this.extra = extra;
    }

    public static ViewState of(Object source, int mode, int level, boolean enabled, Object extra) {
        return new ViewState(source, mode, level, enabled, extra);
    }
}
