package component;

/** An action that TaskRunnable kind 4 runs once, then clears. */
public final class OneShotAction {
    public Runnable action;

    public OneShotAction(Runnable action) {
        this.action = action;
    }
}
